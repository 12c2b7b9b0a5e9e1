/*
 * Orders version strings by their numbers, part by part. Where all the parts two strings share are
 * equal, the one with fewer parts comes first.
 */
package com.sl.surveyor;

import java.util.Comparator;
import java.util.List;

public class VersionStringComparator implements Comparator<String>
{
	@Override
	public int compare(String first, String second)
	{
		final List<Integer> firstParts = CurrentVersion.getVersionParts(first);
		final List<Integer> secondParts = CurrentVersion.getVersionParts(second);
		final int shared = Math.min(firstParts.size(), secondParts.size());
		for (int i = 0; i < shared; i++)
		{
			final int result = firstParts.get(i).compareTo(secondParts.get(i));
			if (result != 0)
			{
				return result;
			}
		}
		return Integer.compare(firstParts.size(), secondParts.size());
	}
}
