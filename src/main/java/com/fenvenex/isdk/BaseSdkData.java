package com.fenvenex.isdk;

/**
 * Abstract base class to be extended by the all the SDK Model classes
 *
 */
public abstract class BaseSdkData {
}
