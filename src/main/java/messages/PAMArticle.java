/*
 * Describes one article entry with ten attributes: an int ID, a byte priority, an int category, a
 * start and end time as longs, a language ID string and four boolean flags. Values go in through
 * either constructor or the setters and come back unchanged through getters. The boolean getters
 * use the getIs and get prefixes rather than is. toString lists every field, each behind its tag,
 * after the message name and number.
 */
package messages;

import common.Message;

public class PAMArticle extends Message
{
  private static final String MESSAGE_NAME = "PAMArticle";

  private int articleID;
  /**
   * Stored as a byte, so only -128 to 127 fit; a caller holding an int must cast it, and
   * out-of-range values wrap, e.g. (byte) 200 becomes -56.
   */
  private byte priority;
  private int articleCategory;
  private boolean  isPersonal;
  private boolean  isCBTArticle;
  /**
   * Nothing checks that startTime is not after endTime or what unit either uses; both are kept as
   * given.
   */
  private long startTime;
  private long endTime;
  private String languageId;
  private boolean  isBaseHtml;
  private boolean  toBeShown;

  public PAMArticle()
  {

  }

 public PAMArticle(int articleID, byte priority, int articleCategory, boolean  isPersonal, boolean  isCBTArticle, long startTime, long endTime, String languageId, boolean  isBaseHtml, boolean  toBeShown)
  {

    this.articleID = articleID;
    this.priority = priority;
    this.articleCategory = articleCategory;
    this.isPersonal = isPersonal;
    this.isCBTArticle = isCBTArticle;
    this.startTime = startTime;
    this.endTime = endTime;
    this.languageId = languageId;
    this.isBaseHtml = isBaseHtml;
    this.toBeShown = toBeShown;
  }

  /**
   * Same as the ten-argument constructor but first forwards msgNum to Message; with eleven
   * positional arguments of repeated types, a swapped pair such as isPersonal and isCBTArticle
   * still compiles.
   */
  public PAMArticle(int msgNum, int articleID, byte priority, int articleCategory, boolean  isPersonal, boolean  isCBTArticle, long startTime, long endTime, String languageId, boolean  isBaseHtml, boolean  toBeShown)
  {
    super(msgNum);
    this.articleID = articleID;
    this.priority = priority;
    this.articleCategory = articleCategory;
    this.isPersonal = isPersonal;
    this.isCBTArticle = isCBTArticle;
    this.startTime = startTime;
    this.endTime = endTime;
    this.languageId = languageId;
    this.isBaseHtml = isBaseHtml;
    this.toBeShown = toBeShown;
  }

  public final String _getMessageName()
  {
    return (MESSAGE_NAME);
  }

  public int getArticleCategory()
  {
    return (this.articleCategory);
  }

  public int getArticleID()
  {
    return (this.articleID);
  }

  public long getEndTime()
  {
    return (this.endTime);
  }

  public boolean  getIsBaseHtml()
  {
    return (this.isBaseHtml);
  }

  public boolean  getIsCBTArticle()
  {
    return (this.isCBTArticle);
  }

  public boolean  getIsPersonal()
  {
    return (this.isPersonal);
  }

  public String getLanguageId()
  {
    return (this.languageId);
  }

  public byte getPriority()
  {
    return (this.priority);
  }

  public long getStartTime()
  {
    return (this.startTime);
  }

  public boolean  getToBeShown()
  {
    return (this.toBeShown);
  }

  public void setArticleCategory(int articleCategory)
  {
    this.articleCategory = articleCategory;
  }

  public void setArticleID(int articleID)
  {
    this.articleID = articleID;
  }

  public void setEndTime(long endTime)
  {
    this.endTime = endTime;
  }

  public void setIsBaseHtml(boolean  isBaseHtml)
  {
    this.isBaseHtml = isBaseHtml;
  }

  public void setIsCBTArticle(boolean  isCBTArticle)
  {
    this.isCBTArticle = isCBTArticle;
  }

  public void setIsPersonal(boolean  isPersonal)
  {
    this.isPersonal = isPersonal;
  }

  public void setLanguageId(String languageId)
  {
    this.languageId = languageId;
  }

  public void setPriority(byte priority)
  {
    this.priority = priority;
  }

  public void setStartTime(long startTime)
  {
    this.startTime = startTime;
  }

  public void setToBeShown(boolean  toBeShown)
  {
    this.toBeShown = toBeShown;
  }

  public String toString()
  {
    StringBuffer messageBuffer = new StringBuffer();
    // Booleans print as true or false and a null languageId as null, e.g.
    // ...|iP-true|iCBTA-false|sT-0|eT-0|lI-null|iBH-false|tBS-true.
    messageBuffer.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
      append("|aID-").append(articleID).append("|p-").append(priority).append("|aC-").append(articleCategory).
      append("|iP-").append(isPersonal).append("|iCBTA-").append(isCBTArticle).
      append("|sT-").append(startTime).append("|eT-").append(endTime).
      append("|lI-").append(languageId).append("|iBH-").append(isBaseHtml).
      append("|tBS-").append(toBeShown);
    return (messageBuffer.toString());
  }

}
