/*
 * Wraps one shader uniform per object: a subclass keeps a value, initialParams resolves the
 * uniform's location in a linked program, and setParams uploads the value before drawing. The
 * calls must come in that order on the thread holding the GL context, because the handle starts at
 * 0, a valid location, until lookup runs. Texture subclasses also own a GL texture name in
 * texture[0] and choose the texture unit through textureId; clear releases it. A handle below zero
 * makes every setParams a no-op.
 */
package com.dortefen.api.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.dortefen.api.filter.common.BitmapSimpleUtils;
import com.dortefen.api.filter.common.LogUtil;
import com.dortefen.api.filter.common.RendererUtils;

import java.nio.FloatBuffer;

public abstract class GLParam {
	
	public String name;
	public int handle;
	
	public GLParam(String name) {
		this.name=name;
	}
	
	/**
	 * glGetUniformLocation returns -1 when the name is not an active uniform of the program, and
	 * each setParams tests for that.
	 */
	public void initialParams(int program) {
		handle = GLES20.glGetUniformLocation(program, name);
	}
	
	/**
	 * The base does nothing; texture subclasses override this to drop their texture.
	 */
	public void clear(){
		
	}
	
	public abstract void setParams(int program);
	
	@Override
	public String toString() {
		return name;
	}
	
	/**
	 * IntParam
	 */
	public static class IntGLParam extends GLParam {
		public int value;
		
		public IntGLParam(String name, int value) {
			super(name);
			this.value=value;
		}

		@Override
		public void setParams(int program) {
			if (handle<0) return;
			GLES20.glUniform1i(handle, value);
			RendererUtils.checkGlError("IntParam setParams");
		}		
		
		@Override
		public String toString() {
			return name+"="+ value;
		}
		

		/**
		 * Only stores the value; it reaches the shader on the next setParams.
		 */
		public void updateParam(int value) {
			this.value = value;
		}
	}
	
	/**
	 * FloatParam
	 */
    public static class FloatGLParam extends GLParam {

    	public float value;
        public FloatGLParam(String name, float value) {
        	super(name);
        	this.value=value;
        }
        
		
        public void updateParam(float value) {
        	this.value = value;
        }
        
        public float value() {
        	return value;
        }


		@Override
		public void setParams(int program) {
			if (handle<0) return;
			GLES20.glUniform1f(handle, value);
			RendererUtils.checkGlError("FloatParam setParams");
		}


		@Override
		public String toString() {
			return name+"="+ value;
		}
    }
    
    /**
     *  Float1Param
     *
     */
    public static class Float1SGLParam extends GLParam {

    	public FloatBuffer value;
        public Float1SGLParam(String name, double[] values) {
        	super(name);
        	// Values are narrowed from double to float into a heap buffer, and position is reset
        	// to 0 so the upload reads from the start. For example, {0.5, 1.0} uploads a float
        	// array with count 2, since the count is the buffer capacity.
        	value = FloatBuffer.allocate(values.length);
        	value.position(0);
        	for(int i=0; i<values.length; i++){
        		value.put((float)values[i]);
        	}
        	value.position(0);
        }


		@Override
		public void setParams(int program) {
			if (handle<0) return;
			GLES20.glUniform1fv(handle, value.capacity(), value);
			RendererUtils.checkGlError("FloatParam setParams");
		}


		@Override
		public String toString() {
			return name+"="+ value;
		}
    }
    
    /**
     * Float2f
     */
    public static class Float2FGLParam  extends GLParam {
    	public float x;
    	public float y;
    	
        public Float2FGLParam (String name, float x, float y) {
        	super(name);
        	this.x = x;
        	this.y = y;
        }
        
		

		@Override
		public void setParams(int program) {
			if (handle<0) return;
			GLES20.glUniform2f(handle, x,y);
			RendererUtils.checkGlError("Float2fParam setParams");
		}

		@Override
		public String toString() {
			return name+"="+ x;
		}
    
    }

    /**
     * FloatsParam
     *
     * 按数组长度选择 uniform 类型：1-4 为向量，9 为 3x3 矩阵，16 为 4x4 矩阵
     */
    public static class FloatsGLParam extends GLParam {
    	public float[] value;

        public FloatsGLParam(String name, float[] value) {
        	super(name);
        	this.value = value;
        }

		@Override
		public void setParams(int program) {
			if (handle<0) return;
			// The array length picks the upload call: 3 sends one vec3, 9 sends one column-major
			// mat3 without transpose. A length not listed, such as 5, uploads nothing but still
			// runs the error check.
			switch (value.length) {
			case 1:
				GLES20.glUniform1f(handle, value[0]);
				break;
			case 2:
				GLES20.glUniform2fv(handle, 1, value, 0);
				break;
			case 3:
				GLES20.glUniform3fv(handle, 1, value, 0);
				break;
			case 4:
				GLES20.glUniform4fv(handle, 1, value, 0);
				break;
			case 9:
				GLES20.glUniformMatrix3fv(handle, 1, false, value, 0);
				break;
			case 16:
				GLES20.glUniformMatrix4fv(handle, 1, false, value, 0);
				break;
			}
			RendererUtils.checkGlError("FloatsParam setParams");
		}

		@Override
		public String toString() {
			return name+"="+ value.toString();
		}
    }


	/**
	 * TextureParam
	 * 
	 */
    public static class TextureGLParam extends GLParam {
    	public int textureId;
    	/**
    	 * A one-element array, so it can be passed straight to glGenTextures and glDeleteTextures;
    	 * 0 means no texture.
    	 */
    	public int texture[] = new int[]{0};
    	
        public TextureGLParam(String name, int textureHandle,int type) {
        	super(name);
        	// textureId holds the texture unit enum, such as GL_TEXTURE1, not a texture name; the
        	// texture name lives in texture[0].
        	textureId = type;
        	texture[0] = textureHandle;
        }
        

		@Override
		public void clear() {
			super.clear();
			texture[0] = 0;
		}


		@Override
		public void setParams(int program) {
			if (handle<0) return;
            // A zero texture name means none has been made yet or it was cleared, so nothing is
            // bound.
            if (texture[0] == 0) return;
            GLES20.glActiveTexture(textureId);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
            int index =0;
            // The sampler uniform takes the unit's index, not its enum: GL_TEXTURE3 gives 3. Units
            // outside 1 to 7, including GL_TEXTURE0, fall to index 0.
            switch (textureId) {
			case GLES20.GL_TEXTURE1:
				index = 1;
				break;
			case GLES20.GL_TEXTURE2:
				index = 2;
				break;
			case GLES20.GL_TEXTURE3:
				index = 3;
				break;
			case GLES20.GL_TEXTURE4:
				index = 4;
				break;
			case GLES20.GL_TEXTURE5:
				index = 5;
				break;
			case GLES20.GL_TEXTURE6:
				index = 6;
				break;
			case GLES20.GL_TEXTURE7:
				index = 7;
				break;
			}
            GLES20.glUniform1i(handle, index);
            RendererUtils.checkGlError("TextureParam setParams");
		}
    }
	/**
     * TextureParam
     *
     * Bitmap 加载
     *
     */
    public static class TextureBitmapGLParam extends TextureGLParam {
    	public Bitmap textureBitmap;
    	
        public TextureBitmapGLParam(String name, Bitmap textureBitmap,int type) {
        	super(name, 0,type);
        	this.textureBitmap = textureBitmap;
        }
        
		@Override
		public void initialParams(int program) {
		    // Builds the texture at init time from the held bitmap: generate, bind, upload level
		    // 0, then linear filtering and edge clamping. Together these let a non-power-of-two
		    // image sample without mipmaps in OpenGL ES 2.0. Each call generates a new texture
		    // name.
		    super.initialParams(program);
            GLES20.glActiveTexture(textureId);
            //生成纹理
            GLES20.glGenTextures(1,texture, 0);
            //绑定纹理
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
            //根据以上指定的参数，生成一个2D纹理
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, textureBitmap, 0);

            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		}
		@Override
		public void clear() {
			super.clear();
			GLES20.glActiveTexture(textureId);
			// Deletes the texture and drops the bitmap reference, so after clear this object has
			// no bitmap left to upload again.
			GLES20.glDeleteTextures(1, texture, 0);
			texture[0] = 0;
			textureBitmap = null;
		}	
    }

	/**
	 * TextureParam
	 *
	 * 延迟加载 Bitmap
	 *
	 */
	public static class TextureBitmapGLDelayUpdateParam extends TextureGLParam {

		public TextureBitmapGLDelayUpdateParam(String name,int type) {
			super(name, 0,type);
		}

		@Override
		public void initialParams(int program) {
			// Only resolves the uniform. No texture exists until updateParam runs, so setParams
			// binds nothing before then.
			super.initialParams(program);
		}

		public void updateParam(Bitmap bitmap){
			// Deletes the previous texture before making a new one. On the first call texture[0]
			// is 0, which glDeleteTextures ignores. This must run on the GL thread.
			GLES20.glActiveTexture(textureId);
			GLES20.glDeleteTextures(1, texture, 0);
			//生成纹理
			GLES20.glGenTextures(1,texture, 0);
			//绑定纹理
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
			//根据以上指定的参数，生成一个2D纹理
			GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);

			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		}

		@Override
		public void clear() {
			super.clear();
			GLES20.glActiveTexture(textureId);
			GLES20.glDeleteTextures(1, texture, 0);
			texture[0] = 0;
		}
	}

	/**
	 * TextureParam
	 *
	 * RES 加载 自动清除
	 *
	 */
	public static class TextureResGLParam extends TextureGLParam {
		public int textureResId;
		
        public TextureResGLParam(String name, int textureResId,int type) {

        	super(name, 0,type);

			this.textureResId = textureResId;
        }

		@Override
		public void clear() {
			super.clear();
			GLES20.glActiveTexture(textureId);
			GLES20.glDeleteTextures(1, texture, 0);
			texture[0] = 0;
		}

		@Override
		public void initialParams(int program) {
		    super.initialParams(program);
		    // A resource id of 0 or less leaves texture[0] at 0, so setParams skips this sampler.
		    if(textureResId<=0) return;
            GLES20.glActiveTexture(textureId);
            //生成纹理
            GLES20.glGenTextures(1,texture, 0);
            //绑定纹理
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
            //根据以上指定的参数，生成一个2D纹理
            Bitmap textureBitmap = BitmapSimpleUtils.decodeBitmap(FilterManager.main_Context,textureResId);
            if(textureBitmap!=null){
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, textureBitmap, 0);
                textureBitmap.recycle();
            }else{
                LogUtil.e(this,"bitmap is null");
            }

            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		}	
    }
	
}
