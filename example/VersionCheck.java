/*
 * Example caller of CurrentVersion: prints this build's identifiers, the id read back from its
 * versioning bytes, and for each argument its parts and whether this build is earlier than it.
 */
import java.util.Arrays;
import java.util.List;

import com.sl.surveyor.CurrentVersion;

public class VersionCheck
{
	public static void main(String[] args)
	{
		System.out.println(CurrentVersion.getProductName() + " " + CurrentVersion.getId()
				+ ", build " + CurrentVersion.getBuildNumber() + ", built " + CurrentVersion.getBuildDate());
		System.out.println("id read back: " + CurrentVersion.getVersion(CurrentVersion.getVersioning()));
		for (String arg : args)
		{
			System.out.println(arg + ": parts " + CurrentVersion.getVersionParts(arg)
					+ ", this build earlier: " + CurrentVersion.isEarlierThan(arg));
		}
		List<String> sorted = Arrays.asList(args);
		sorted.sort(CurrentVersion.comparator());
		System.out.println("sorted: " + sorted);
	}
}
