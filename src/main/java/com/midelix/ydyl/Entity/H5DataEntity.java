/*
 * Wraps one H5DataContentEntity as content, null until setContent is called.
 */
package com.midelix.ydyl.Entity;

public class H5DataEntity {

	H5DataContentEntity content;

	public H5DataContentEntity getContent() {
		return content;
	}

	public void setContent(H5DataContentEntity content) {
		this.content = content;
	}
}
