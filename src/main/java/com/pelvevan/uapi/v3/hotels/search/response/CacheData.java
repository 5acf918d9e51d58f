/*
 * Plain bean for three cache values, with accessors and no logic; every field is boxed, so any
 * value not set reads back as null.
 */
package com.pelvevan.uapi.v3.hotels.search.response;

public class CacheData {
	
	private Integer cacheSupplier;
	private String cacheUuid;
	private Integer resultantHsqCityId;
	
	public Integer getCacheSupplier() {
		return cacheSupplier;
	}
	public String getCacheUuid() {
		return cacheUuid;
	}
	public Integer getResultantHsqCityId() {
		return resultantHsqCityId;
	}
	public void setCacheSupplier(Integer cacheSupplier) {
		this.cacheSupplier = cacheSupplier;
	}
	public void setCacheUuid(String cacheUuid) {
		this.cacheUuid = cacheUuid;
	}
	public void setResultantHsqCityId(Integer resultantHsqCityId) {
		this.resultantHsqCityId = resultantHsqCityId;
	}
	
	
	

}
