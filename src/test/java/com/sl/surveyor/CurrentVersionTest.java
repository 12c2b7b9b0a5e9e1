/*
 * Checks CurrentVersion's static API against this build's own identifiers: the build date, the
 * versioning bytes read back as properties, the splitting of version strings into numbers, the
 * ordering comparator, and isEarlierThan.
 */
package com.sl.surveyor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Properties;

import org.junit.Test;

public class CurrentVersionTest
{
	@Test
	public void buildDateIsParsedAsDayMonthYear()
	{
		Calendar date = Calendar.getInstance();
		// The Calendar reads the date's fields in the default time zone.
		date.setTime(CurrentVersion.getBuildDate());
		assertEquals(9, date.get(Calendar.DAY_OF_MONTH));
		assertEquals(Calendar.NOVEMBER, date.get(Calendar.MONTH));
		assertEquals(2026, date.get(Calendar.YEAR));
	}

	@Test
	public void versioningBytesRoundTrip() throws Exception
	{
		byte[] bytes = CurrentVersion.getVersioning();
		assertEquals(CurrentVersion.getId(), CurrentVersion.getVersion(bytes));
		Properties props = new Properties();
		// The versioning bytes are expected to load as a Properties stream whose build key matches
		// getBuildNumber.
		props.load(new ByteArrayInputStream(bytes));
		assertEquals(CurrentVersion.getBuildNumber(), props.getProperty("build"));
	}

	@Test
	public void getVersionGivesNullWithoutVersion()
	{
		assertNull(CurrentVersion.getVersion(null));
		// Bytes with no version entry should give null, just as null input does.
		assertNull(CurrentVersion.getVersion("build=11.3.49.13\n".getBytes(StandardCharsets.ISO_8859_1)));
	}

	@Test
	public void versionPartsAreNumbers()
	{
		assertEquals(Arrays.asList(11, 3, 49), CurrentVersion.getVersionParts("11.3.49"));
	}

	@Test(expected = NumberFormatException.class)
	public void nonNumericPartThrows()
	{
		CurrentVersion.getVersionParts("11.3.beta");
	}

	@Test
	public void comparatorOrdersNumericallyThenByLength()
	{
		String[] versions = { "11.10.0", "11.3.1", "11.3", "9.0", "11.3.49" };
		Arrays.sort(versions, CurrentVersion.comparator());
		// Parts compare as integers, so 10 > 3 puts 11.10.0 last, and 11.3 precedes 11.3.1 because
		// the parts they share are equal and it has fewer parts.
		assertArrayEquals(new String[] { "9.0", "11.3", "11.3.1", "11.3.49", "11.10.0" }, versions);
		assertEquals(0, CurrentVersion.comparator().compare("11.3.49", "11.3.49"));
	}

	@Test
	public void isEarlierThanOnlyForLaterVersions()
	{
		assertTrue(CurrentVersion.isEarlierThan("11.10.0"));
		// An equal version is not earlier.
		assertFalse(CurrentVersion.isEarlierThan(CurrentVersion.getId()));
		assertFalse(CurrentVersion.isEarlierThan("9.0"));
	}
}
