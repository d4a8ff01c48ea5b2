/*
 * Represents one user favourite, either a player/team or a league, identified by type, sport ID,
 * league ID and name. It can be copied, written to and rebuilt from an AbstractParcel in a fixed
 * field order, and turned into a comma-separated favourite string. getLeague lazily builds a
 * League from the favourite's fields and caches it. Equality and hashing use type, sport ID and
 * league ID, plus the name for non-league favourites.
 */
package com.dalmenia.betdroid_lib.favourites;

import com.dalmenia.betdroid_lib.content_description.AbstractParcel;
import com.dalmenia.betdroid_lib.search.League;

public class UserFavourite implements UFSportsListMember {

  /**
   * VALUE is the one-letter code that setType(String) matches against and that opens the favourite
   * string.
   */
  public enum Favourite {
    PLAYER_TEAM ("P"),
    LEAGUE      ("L");
    public final String VALUE;
    private Favourite(String value) {
      VALUE = value;
    }
  }

  private Favourite mType;
  private String mKey;
  private String mName;
  private int mLanguageID;
  private int mCounterEvents;
  private int mLeagueID;
  private long mSportID;
  private League mLeague;
  private String mLocation;
  private String mSportName;
  private String mFavouriteString;
  private boolean isLive;

  /**
   * Location and sport name default to "-", the same fallback their getters substitute for null.
   */
  public UserFavourite() {
    mType = null;
    mKey = "";
    mName = "";
    mLanguageID = 0;
    mCounterEvents = 0;
    mLeagueID = 0;
    mSportID = 0;
    mLeague = null;
    mLocation = "-";
    mSportName = "-";
    mFavouriteString = "";
    isLive = false;
  }

  /**
   * Sets only the IDs, name and type, leaving the key, location, sport name and favourite string
   * null. The getters later supply defaults for location, sport name and favourite string. The
   * name is stored as given, so a null name is not turned into "" the way setName would turn it.
   */
  public UserFavourite(int leagueID, long sportId, String name, Favourite type) {
    this.mLeagueID = leagueID;
    this.mSportID = sportId;
    this.mName = name;
    this.mType = type;
  }

  /**
   * Copies through the setters, so a null name becomes "". The cached League is not copied and is
   * rebuilt on the first getLeague call. Because the source's getters are used, the copy receives
   * the source's defaulted location and sport name, and a generated favourite string.
   */
  public UserFavourite(UserFavourite fv) {
    setType(fv.getType());
    setKey(fv.getKey());
    setName(fv.getName());
    setLanguageID(fv.getLanguageID());
    setLeagueID(fv.getLeagueID());
    setSportID(fv.getSportID());
    setLocation(fv.getLocation());
    setSportName(fv.getSportName());
    setNumEvents(fv.getNumEvents());
    setFavouriteString(fv.getFavouriteString());
    setLive(fv.isLive());
  }

  /**
   * Must read fields in exactly the order writeToAbstractParcel writes them; the cached League is
   * not part of the stream.
   */
  public UserFavourite(AbstractParcel dest) {
    Favourite[] favourites = Favourite.values();

    int typeIndex = dest.readInt();
    // The type arrives as an ordinal. The value -1, or any index outside the enum's current range,
    // leaves the type null, so isExist reports false.
    if ((typeIndex > -1) && (typeIndex < favourites.length)) {
      mType         = favourites[typeIndex];
    } else {
      mType         = null;
    }

    mKey          = dest.readString();
    mName         = dest.readString();
    mLanguageID   = dest.readInt();
    mCounterEvents= dest.readInt();
    mLeagueID     = dest.readInt();
    mSportID      = dest.readLong();
    mLocation     = dest.readString();
    mSportName    = dest.readString();
    mFavouriteString = dest.readString();
    isLive        = dest.readBoolean();
  }

  public void writeToAbstractParcel(AbstractParcel dest) {
    // Stores the ordinal, or -1 for no type. Reordering the Favourite constants would therefore
    // change how previously written data is read back.
    dest.writeInt(mType != null ? mType.ordinal() : -1);
    dest.writeString(mKey);
    dest.writeString(mName);
    dest.writeInt(mLanguageID);
    dest.writeInt(mCounterEvents);
    dest.writeInt(mLeagueID);
    dest.writeLong(mSportID);
    dest.writeString(mLocation);
    dest.writeString(mSportName);
    dest.writeString(mFavouriteString);
    dest.writeBoolean(isLive);
  }

  @Override
  public boolean isLive() {
    return isLive;
  }

  @Override
  public void setLive(boolean live) {
    this.isLive = live;
  }

  @Override
  public Favourite getType() {
    return mType;
  }

  /**
   * Matches the one-letter codes without regard to case; for example, "l" gives LEAGUE. Any other
   * string clears the type, and a null argument throws a NullPointerException.
   */
  @Override
  public void setType(String type) {
    if( type.equalsIgnoreCase(Favourite.LEAGUE.VALUE)) {
      mType = Favourite.LEAGUE;
    } else if( type.equalsIgnoreCase(Favourite.PLAYER_TEAM.VALUE)) {
      mType = Favourite.PLAYER_TEAM;
    } else {
      mType = null;
    }
  }

  public void setType(Favourite type) {
    mType = type;
  }

  @Override
  public String getName() {
    return mName;
  }

  @Override
  public void setName(String name) {
    mName = (name == null) ? "" : name;
  }

  @Override
  public int getLanguageID() {
    return mLanguageID;
  }

  @Override
  public void setLanguageID(int languageID) {
    mLanguageID = languageID;
  }

  @Override
  public long getSportID() {
    return mSportID;
  }

  @Override
  public void setSportID(long id) {
    mSportID = id;
  }

  @Override
  public int getLeagueID() {
    return mLeagueID;
  }

  @Override
  public void setLeagueID(int leagueID) {
    mLeagueID = leagueID;
  }

  @Override
  public Integer getNumEvents() {
    return mCounterEvents;
  }

  @Override
  public void setNumEvents(int count) {
    mCounterEvents = count;
  }

  @Override
  public String getKey() {
    return mKey;
  }

  @Override
  public void setKey(String key) {
    mKey = key;
  }

  /**
   * Built on the first call and then cached. Later changes to the name, IDs or event count are not
   * reflected in the returned League.
   */
  @Override
  public League getLeague() {
    if (mLeague == null) {
      League league = new League();
      league.setName(mName);
      league.setId(mLeagueID);
      league.setTop(false);
      league.setNumberOfEvents(mCounterEvents);
      league.setSportId(mSportID);
      mLeague = league;
    }

    return mLeague;
  }

  @Override
  public boolean isExist() {
    return (mType != null);
  }

  @Override
  public String getLocation() {
    if (mLocation == null) {
      mLocation = "-";
    }

    return mLocation;
  }

  @Override
  public void setLocation(String location) {
    mLocation = location;
  }

  @Override
  public String getSportName() {
    if (mSportName == null) {
      mSportName = "-";
    }
    return mSportName;
  }

  @Override
  public void setSportName(String sportName) {
    mSportName = sportName;
  }

  /**
   * A null or empty stored string is replaced by a freshly built one and cached. A favourite
   * without a type builds "" each time, so it keeps rebuilding on every call.
   */
  @Override
  public String getFavouriteString() {
    if ((mFavouriteString == null) || (mFavouriteString.isEmpty())) {
      mFavouriteString = createFavouriteString();
    }
    return mFavouriteString;
  }

  public void setFavouriteString(String favouriteString) {
    mFavouriteString = favouriteString;
  }
  /**
   * Joins the type code, language ID, sport ID, league ID and name with commas. For example, a
   * league with language 1, sport 5, league 42 and name Premier gives "L,1,5,42,Premier".
   */
  public String createFavouriteString() {
    if(isExist() == false) {
      return "";
    }
    StringBuilder sb = new StringBuilder()
        .append(mType.VALUE).append(",")
        .append(String.valueOf(getLanguageID())).append(",")
        .append(String.valueOf(getSportID())).append(",")
        .append(String.valueOf(getLeagueID())).append(",")
        .append(getName());
    return sb.toString();
  }

  /**
   * The types must be identical, and two null types count as a match. The sport and league IDs
   * must then match. Names are compared only for non-league types, so two leagues with the same
   * IDs but different names are equal.
   */
  @Override
  public boolean equals(Object that) {
    if( (that instanceof UserFavourite) == false) {
      return false;
    }
    UserFavourite uf = (UserFavourite)that;
    if( mType != uf.getType()) {
      return false;
    }
    boolean result = true;
    if( uf.getSportID() != getSportID() || uf.getLeagueID() != getLeagueID() ) {
      result = false;
    }
    if( result == true && mType != Favourite.LEAGUE ) {
      result = uf.getName().equals( getName());
    }

    return result;
  }

  @Override
  public int hashCode() {
    // Built from the same fields that equals compares, so equal favourites hash alike.
    int result = (mType != null) ? mType.ordinal() + 1 : 0;
    result = 31 * result + (int) (mSportID ^ (mSportID >>> 32));
    result = 31 * result + mLeagueID;
    // League favourites leave the name out of the hash, matching equals, which ignores the name
    // for leagues.
    if (mType != Favourite.LEAGUE && mName != null) {
      result = 31 * result + mName.hashCode();
    }
    return result;
  }
}
