/*
 * Holds this build's fixed version identifiers and exposes them through static getters. It writes
 * the id and build number into a properties byte array, reads the id back from such bytes, and
 * compares version strings. The build date is parsed once, when the class loads.
 */
package com.sl.surveyor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class CurrentVersion
{
	private static final Logger logger = Logger.getLogger(CurrentVersion.class);

	public static final String APP_VERSION = "version";
	private static final String productName = "Performance Surveyor";
	private static final String versionId = "11.3.49";
	private static final String displayVersionId = versionId;
	private static final String buildTag = versionId;
	private static final String buildNumber = buildTag + ".13";
	/**
	 * Shared by isEarlierThan; comparator() returns a fresh instance instead of this one.
	 */
	private static final Comparator<String> comp = new VersionStringComparator();

	private static final String buildDateString = "09/11/2026";
	/**
	 * Set only by the static block below; it stays null if parsing fails, so getBuildDate can
	 * return null.
	 */
	private static Date buildDate;

	public static String getProductName()
	{
		return productName;
	}

	public static String getId()
	{
		return versionId;
	}

	public static String getDisplayId()
	{
		return displayVersionId;
	}

	public static Date getBuildDate()
	{
		return buildDate;
	}

	public static String getBuildTag()
	{
		return buildTag;
	}

	public static String getBuildNumber()
	{
		return buildNumber;
	}

	public static Comparator<String> comparator()
	{
		return new VersionStringComparator();
	}

	// Parses the build date once, when the class is loaded.
	static
	{
		DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		try
		{
			buildDate = df.parse(buildDateString);
		}
		catch (ParseException e)
		{
			logger.warn("Error parsing date string '" + buildDateString + "'");
		}
	}

	/**
	 * Generates a byte[] holding the version and build number as properties.
	 */
	public static byte[] getVersioning()
	{
		Properties props = new Properties();
		props.setProperty(APP_VERSION, getId());
		props.setProperty("build", getBuildNumber());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try
		{
			// If an IOException is thrown, the bytes written so far are still returned.
			props.store(out, "Version File");
		}
		catch (IOException e)
		{
			logger.warn("Error while writing out version file.", e);
		}
		return out.toByteArray();
	}

	/**
	 * Routine for getting the string version of the id from the bytes.
	 */
	public static String getVersion(byte[] versioningBytes)
	{
		// Stays null when the input is null, when loading fails, or when the bytes have no
		// "version" key.
		String ret = null;
		if (versioningBytes != null)
		{
			Properties p = new Properties();
			try
			{
				p.load(new ByteArrayInputStream(versioningBytes));
				ret = p.getProperty(APP_VERSION);
			}
			catch (IOException e)
			{
				logger.warn("Error while loading version file.", e);
			}
		}
		return ret;
	}

	public static List<Integer> getVersionParts(final String versionString)
	{
		// Splits on a literal dot, so "11.3.49" gives [11, 3, 49]; a non-numeric part throws
		// NumberFormatException, and null input throws NullPointerException.
		final String[] parts = versionString.split("\\.");
		final List<Integer> ret = new ArrayList<Integer>(parts.length);
		for (final String part : parts)
		{
			ret.add(Integer.valueOf(part));
		}
		return ret;
	}

	public static boolean isEarlierThan(String otherVersion)
	{
		// A negative comparator result means this build's id orders before otherVersion.
		return comp.compare(getId(), otherVersion) < 0;
	}
}
