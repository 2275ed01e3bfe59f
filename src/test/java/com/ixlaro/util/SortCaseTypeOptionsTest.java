/*
 * Checks that SortCaseTypeOptions, used as a Comparator, puts case-type names in alphabetical
 * order.
 */
package com.ixlaro.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SortCaseTypeOptionsTest {

	@Test
	public void sortsInNaturalOrder() {
		// The list from Arrays.asList has a fixed size but can still be sorted in place.
		List<String> options = Arrays.asList("Theft", "Assault", "Fraud");
		options.sort(new SortCaseTypeOptions());
		assertEquals(Arrays.asList("Assault", "Fraud", "Theft"), options);
	}
}
