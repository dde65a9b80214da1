/*
 * Plain mutable holder for one app of the catalogue: its id, name, logo location and logo bytes,
 * store link, a published flag and a description. Each field is read and written through its own
 * getter and setter, with no checks.
 */
package com.galdedor.libraryforotherappsdata.services;

/**
 * One application of the catalogue, as downloaded and as stored in LaunchedApplication.
 */
public class ApplicationInformation {

	private int id;
	private String name;
	private String logo_path;
	/**
	 * The setter keeps the caller's array and the getter returns that same array, so changes made
	 * to it afterwards show through.
	 */
	private byte[] logo_path_image;
	private String google_play_url;
	/**
	 * Kept as an int, not a boolean, and isPublished() returns it as is; the catalogue tests
	 * expect 1 for a published app.
	 */
	private int published;
	private String desc;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogo_path() {
		return logo_path;
	}

	public void setLogo_path(String logo_path) {
		this.logo_path = logo_path;
	}

	public byte[] getLogo_path_image() {
		return logo_path_image;
	}

	public void setLogo_path_image(byte[] logo_path_image) {
		this.logo_path_image = logo_path_image;
	}

	public String getGoogle_play_url() {
		return google_play_url;
	}

	public void setGoogle_play_url(String google_play_url) {
		this.google_play_url = google_play_url;
	}

	public int isPublished() {
		return published;
	}

	public void setPublished(int published) {
		this.published = published;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
