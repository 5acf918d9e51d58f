package com.renrovel.b2c;

/**
 * DataBinding trigger class.
 */
public class DataBindingTriggerClass {
}
