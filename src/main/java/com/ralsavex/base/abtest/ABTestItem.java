/*
 * Serializable holder for one AB test parameter: its key, current value, default value, allowed
 * candidates, description, mutability marker and mock value, each read and written through plain
 * accessors with no validation.
 */
package com.ralsavex.base.abtest;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * ABTest参数
 */
@Keep
public class ABTestItem implements Serializable {

	/**
	 * Static hook for the Robust hot-fix library, shared by all instances and, being static, never
	 * part of the serialized state.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/** abtest key */
	@Keep
	public String key;

	/** 当前abtest key对应的值 */
	@Keep
	public String value;

	/** 默认值 */
	@Keep
	public String defaultValue;

	/** abtest key对应的备选值列表 */
	@Keep
	public List<String> candidate;

	/** abtest key的描述 */
	@Keep
	public String desc;

	/** 可变性 */
	@Keep
	public String immutable;

	/** mock值 */
	@Keep
	public String mockValue;


	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * Returns the stored list itself, so a caller that modifies it changes this item.
	 */
	public List<String> getCandidate() {
		return candidate;
	}

	/**
	 * Keeps the caller's list reference without copying it.
	 */
	public void setCandidate(List<String> candidate) {
		this.candidate = candidate;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getImmutable() {
		return immutable;
	}

	public void setImmutable(String immutable) {
		this.immutable = immutable;
	}

	public String getMockValue() {
		return mockValue;
	}

	public void setMockValue(String mockValue) {
		this.mockValue = mockValue;
	}
}
