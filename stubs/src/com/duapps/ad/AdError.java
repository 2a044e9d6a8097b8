/*
 * Stand-in for the outside ad network SDK com.duapps.ad: no ad service is reached. load() hands
 * one plain placeholder ad, named after its slot id and without images, to the listener on the
 * main thread.
 */
package com.duapps.ad;

public class AdError {
}
