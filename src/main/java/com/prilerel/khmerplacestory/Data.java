/*
 * One static list of stories that other classes read by index and share directly.
 */
package com.prilerel.khmerplacestory;

import java.util.ArrayList;

public class Data {

	public static ArrayList<Story> data = new ArrayList<Story>();
}
