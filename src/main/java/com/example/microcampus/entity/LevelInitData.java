/*
 * Serializable pair of a top-level flag and a location string, read through isTopLevel/getLocation
 * and written through setTopLevel/setLocation.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class LevelInitData implements Serializable{
	private boolean isTopLevel;
	private String location;

	public boolean isTopLevel() {
		return isTopLevel;
	}

	public void setTopLevel(boolean isTopLevel) {
		this.isTopLevel = isTopLevel;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}
}
