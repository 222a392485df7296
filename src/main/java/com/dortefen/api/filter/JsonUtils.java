/*
 * Converts SDKConfig and GroupInfos objects to and from JSON with one Gson instance. It reads from
 * strings or Android raw resources and writes to strings or files. Each method picks the Gson Type
 * by testing the runtime class of its argument against SDKConfig, then GroupInfos, and returns
 * null or does nothing for any other class. getSDKConfig is the entry point for configuration: it
 * reads through readJsonFromFile and keeps the result in a static field.
 */
package com.dortefen.api.filter;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.dortefen.GroupInfos;
import com.dortefen.api.filter.common.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;

public class JsonUtils{
	private static final String JSONPATH="//mnt//sdcard//tmp//sdkconfig";
	private static final String DICTIONARY=Environment.getExternalStorageDirectory().getAbsolutePath();
	private Gson mGson;
	private static JsonUtils Instance;
	/**
	 * Static, so the last config loaded by getSDKConfig is shared by every JsonUtils instance, not
	 * only the one from getInstance.
	 */
	private static SDKConfig mSDKConfig;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static JsonUtils getInstance(){
		if(null==Instance){
			Instance=new JsonUtils();
		}
		return Instance;
	}
		
	public JsonUtils(){
		mGson=new Gson();
	}
	
	/**
	 * classType is only a sample, so its contents are ignored and its runtime class picks the
	 * target type; a null or other-class argument returns null before any parsing.
	 */
	public <T> T fromJson(T classType,String jsonStr){
		
		if(mGson==null){
			return null;
		}
		
		Type mType=null;
		T ret=null;
		
		if(classType instanceof SDKConfig){
			mType=new TypeToken<SDKConfig>(){}.getType();
			LogUtil.d(this, "fromJson type is SDKConfig");
		}else if(classType instanceof GroupInfos){
			mType=new TypeToken<GroupInfos>(){}.getType();
			LogUtil.d(this, "fromJson type is Integer");
		}else{
			LogUtil.d(this, "fromJson type is not define");
			return null;
		}
		
		ret=mGson.fromJson(jsonStr, mType);
		
		return ret;
	}
	
	/**
	 * Returns null when jsonID is 0 or context is null, and that null also replaces the stored
	 * config.
	 */
	public SDKConfig getSDKConfig(Context context,int jsonID){
		mSDKConfig=null;
		mSDKConfig=readJsonFromFile(new SDKConfig(),context,jsonID);
		return mSDKConfig;
	}
	
	/**
	 * Reads from an Android raw resource, not a file path; jsonID 0 is rejected because it is
	 * never a valid resource id.
	 */
	public <T> T readJsonFromFile(T readObj, Context context,int jsonID) {
		
		if((jsonID==0)||(mGson==null)||(context==null)){
			LogUtil.d(this, "readJsonFromFile parameter is null");
			return null;
		}
		
		LogUtil.d(this, "read config from raw");
		InputStream raw = context.getResources().openRawResource(jsonID);
		if(raw==null){
			LogUtil.d(this, "read config from raw error");
			return null;
		}
				
		Type mType=null; 
		if(readObj instanceof SDKConfig){
			mType=new TypeToken<SDKConfig>(){}.getType();
			LogUtil.d(this, "readJsonFromFile type is SDKConfig");
		}else if(readObj instanceof GroupInfos){
			mType=new TypeToken<GroupInfos>(){}.getType();
			LogUtil.d(this, "readJsonFromFile type is Integer");
		}else{
			LogUtil.d(this, "readJsonFromFile type is not define");
			return null;
		}
		
		LogUtil.d(this, "readJsonFromFile JsonReader");
		T ret=null;
		InputStreamReader raw_r = new InputStreamReader(raw);
		JsonReader reader = new JsonReader(raw_r);
		// Gson parses straight from the stream, and the reader decodes the bytes with the platform
		// default charset because it is built without one.
		ret = mGson.fromJson(reader, mType);
		
		LogUtil.d(this, "readJsonFromFile reader:"+reader.toString());
		// Close failures are only logged, and the parsed object is still returned.
		try{
			reader.close();
			raw.close();
		}catch(Exception e){
			LogUtil.d(this, "readJsonFromFile exception");
		}
		
		LogUtil.d(this, "readJsonFromFile object:"+ret.toString());
		
		return ret;
	}
	
	/**
	 * Writes mObject as JSON to the file at JsonPath and replaces any earlier contents of that
	 * file.
	 */
	public <T> void writeJson2File(T mObject,String JsonPath){
		
		if((mObject==null)||(JsonPath==null)||(mGson==null)){
			LogUtil.d(this, "writeJson2File parameter is null");
			return;
		}
				
		File jsonFile = new File(JsonPath);
		OutputStream fs=null; 
		try {
			// A missing directory or a denied permission fails here; the error is logged and the
			// call ends with nothing written.
			fs = new FileOutputStream(jsonFile);
		} catch (Exception e) {
			LogUtil.d(this, "writeJson2File FileOutputStream path:"+JsonPath+" error:"+e.toString());
			return;
		}
		
		Type mType=null;
		if(mObject instanceof SDKConfig){
			mType=new TypeToken<SDKConfig>(){}.getType();
			LogUtil.d(this, "writeJson2File type is SDKConfig");
		}else if(mObject instanceof GroupInfos){
			mType=new TypeToken<GroupInfos>(){}.getType();
			LogUtil.d(this, "writeJson2File type is FilterPropertyMap");
		}else{
			LogUtil.d(this, "writeJson2File type is not define");
			return;
		}
		
		JsonWriter writer=null;
		OutputStreamWriter f_w = new OutputStreamWriter(fs);
		writer = new JsonWriter(f_w);
		mGson.toJson(mObject, mType, writer);
		
		try{
			// the writer buffers its output, so it must be flushed before the file is closed
			writer.flush();
			fs.close();
		}catch(Exception e){
			LogUtil.d(this, "writeJson2File close error:"+e.toString());
		}
		
	}
	
	/**
	 * A null object fails both instanceof checks, so it yields null rather than the text null.
	 */
	public <T> String toJson(T object) {
		
		if(mGson==null){
			return null;
		}
		
		String mJson=null;
		Type mType=null;
		if(object instanceof SDKConfig){
			mType=new TypeToken<SDKConfig>(){}.getType();
			LogUtil.d(this, "toJson type is SDKConfig");
		}else if(object instanceof GroupInfos){
			mType=new TypeToken<GroupInfos>(){}.getType();
			LogUtil.d(this, "toJson type is Integer");
		}else{
			LogUtil.d(this, "toJson type is not define");
			return null;
		}
		mJson = mGson.toJson(object, mType);
		return mJson;
	}
	
}
