/*
 * Wraps a single package-visible list of strings that starts empty.
 */
package com.prilerel.khmerplacestory;

import java.util.ArrayList;

public class Detail {
	
	ArrayList<String> detail = new ArrayList<String>();

}
