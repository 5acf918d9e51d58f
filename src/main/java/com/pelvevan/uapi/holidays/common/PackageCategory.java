/*
 * Package categories with display names and a lookup by display name.
 */
package com.pelvevan.uapi.holidays.common;

public enum PackageCategory {
	ALL("All"), STANDARD("Standard"), DELUXE("Deluxe"), LUXURY("Luxury");

	private String displayName;

	private PackageCategory(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Matches the display name exactly and case-sensitively; an unknown name or null falls back to
	 * ALL, so "deluxe" gives ALL while "Deluxe" gives DELUXE.
	 */
	public static PackageCategory getPackageCategory(String name) {
		for (PackageCategory category : values()) {
			if (category.getDisplayName().equals(name)) {
				return category;
			}
		}
		return ALL;
	}
}
