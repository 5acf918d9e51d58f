/*
 * Declares no fields, so an instance carries no merchant data at all.
 */
package com.bravano.itzswipe.UpiResponse;

public class Merchantinfo
{
    public Merchantinfo()
    {
    }
}
