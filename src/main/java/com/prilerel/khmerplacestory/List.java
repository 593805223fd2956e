/*
 * Holds an empty package-visible string list; within this package the name hides java.util.List.
 */
package com.prilerel.khmerplacestory;

import java.util.ArrayList;

public class List {

	ArrayList<String> data = new ArrayList<String>();
}
