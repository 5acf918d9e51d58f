/*
 * Empty subclass of ExtraServiceData that adds no fields or behaviour of its own.
 */
package com.pelvevan.uapi.common;

public class ForexDetail extends ExtraServiceData
{
}
