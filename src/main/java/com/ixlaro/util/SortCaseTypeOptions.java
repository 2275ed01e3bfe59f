/*
 * Orders strings by String.compareTo, so for example "Z" sorts before "a".
 */
package com.ixlaro.util;

import java.util.Comparator;

/**
 * This class is used for sorting the caseType options by using the Comparator interface
 */
public class SortCaseTypeOptions implements Comparator<String> {
	
	@Override
	public int compare(String lhs,String rhs) {
		
			return lhs.compareTo(rhs);
		}

}
