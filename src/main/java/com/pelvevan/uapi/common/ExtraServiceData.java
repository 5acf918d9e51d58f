package com.pelvevan.uapi.common;

/**
 * Every service based product needs to extend this and override it's product data
 */
public abstract class ExtraServiceData {
}
