/*
 * Reads a profile's person from JSON: strings default to empty, isMale to false, and the three
 * stat blocks are read as PersonStat objects.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The person a profile shows.
 */
public final class PersonInfo implements Serializable {
	public String avatarUrl;
	public String name;
	public boolean isMale;
	public String location;
	public String intro;
	public PersonStat firstStat;
	public PersonStat secondStat;
	public PersonStat thirdStat;

	public PersonInfo(JSONObject json) {
		this.avatarUrl = json.optString("avatarUrl", "");
		this.name = json.optString("name", "");
		this.isMale = json.optBoolean("isMale", false);
		this.location = json.optString("location", "");
		this.intro = json.optString("intro", "");
		// RawActionData.object gives an empty object for a missing key, so each stat is always
		// built, with count 0 and an empty label when absent.
		this.firstStat = new PersonStat(RawActionData.object(json, "firstStat"));
		this.secondStat = new PersonStat(RawActionData.object(json, "secondStat"));
		this.thirdStat = new PersonStat(RawActionData.object(json, "thirdStat"));
	}
}
