/*
 * Carries the answer to a tournament unregistration back to a game: tournament and group ids,
 * table, game variant, snapshot and step ids, a table balance, a response code, a text to show and
 * a next tournament id. The two full constructors fill the same eleven fields and differ only in
 * whether a message number is handed to the superclass. The no-argument constructor leaves every
 * field at its Java default (0 or null) for the setters to fill. Getters and setters read and
 * write the fields directly, and toString renders them as one pipe-delimited line.
 */
package messages;

import common.Message;
import common.StringEx;
import common.messages.CurrencyAmount;

public class MTTUnRegResponseToGame extends Message {

  /**
   * Both _getMessageName and toString read this one constant, so the reported name and the logged
   * name always agree.
   */
  private static final String MESSAGE_NAME = "MTTUnRegResponseToGame";

  private long            trnyId;
  private long            trnyGrpId;
  private int             tableId;
  private int             gameVariantId;
  private String          gameVariant;
  private long            snapShotId;
  /**
   * Kept as a CurrencyAmount object rather than a plain long; the constructors and setter store
   * the caller's reference, so later changes to that object show through this message.
   */
  private CurrencyAmount  tableBalance;
  private int             responseId;
  private StringEx        messageToShow;
  private long            nextTrnyId;
  private long            stepId;

  public MTTUnRegResponseToGame() {
    super();
  }

  /**
   * msgNumber goes to Message's constructor; every other argument is assigned unchanged to the
   * field of the same name, with no null or range checks.
   */
  public MTTUnRegResponseToGame(int msgNumber, long trnyId, long trnyGrpId, int tableId,
                                int gameVariantId, String gameVariant, long snapShotId,
                                CurrencyAmount tableBalance,  int responseId,
                                StringEx messageToShow, long nextTrnyId, long stepId) {
    super(msgNumber);
    this.trnyId = trnyId;
    this.trnyGrpId = trnyGrpId;
    this.tableId = tableId;
    this.gameVariantId = gameVariantId;
    this.gameVariant = gameVariant;
    this.snapShotId = snapShotId;
    this.tableBalance = tableBalance;
    this.responseId = responseId;
    this.messageToShow = messageToShow;
    this.nextTrnyId = nextTrnyId;
    this.stepId = stepId;
  }

  /**
   * Same field assignments as the constructor above, but the superclass's no-argument constructor
   * runs, so msgNumber is whatever that constructor leaves.
   */
  public MTTUnRegResponseToGame(long trnyId, long trnyGrpId, int tableId,
                                int gameVariantId, String gameVariant, long snapShotId,
                                CurrencyAmount tableBalance, int responseId,
                                StringEx messageToShow, long nextTrnyId, long stepId) {
    super();
    this.trnyId = trnyId;
    this.trnyGrpId = trnyGrpId;
    this.tableId = tableId;
    this.gameVariantId = gameVariantId;
    this.gameVariant = gameVariant;
    this.snapShotId = snapShotId;
    this.tableBalance = tableBalance;
    this.responseId = responseId;
    this.messageToShow = messageToShow;
    this.nextTrnyId = nextTrnyId;
    this.stepId = stepId;
  }

  /**
   * Declared final so no subclass can report a name other than MESSAGE_NAME.
   */
  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public String getGameVariant() {
    return gameVariant;
  }

  public int getGameVariantId() {
    return gameVariantId;
  }

  public StringEx getMessageToShow() {
    return messageToShow;
  }

  public long getNextTrnyId() {
    return nextTrnyId;
  }

  public int getResponseId() {
    return responseId;
  }

  public long getSnapShotId() {
    return snapShotId;
  }

  public long getStepId() {
    return stepId;
  }

  public CurrencyAmount getTableBalance() {
    return tableBalance;
  }

  public int getTableId() {
    return tableId;
  }

  public long getTrnyGrpId() {
    return trnyGrpId;
  }

  public long getTrnyId() {
    return trnyId;
  }

  public void setGameVariant(String newGameVariant) {
    gameVariant = newGameVariant;
  }

  public void setGameVariantId(int newGameVariantId) {
    gameVariantId = newGameVariantId;
  }

  public void setMessageToShow(StringEx newMessageToShow) {
    messageToShow=newMessageToShow;
  }

  public void setNextTrnyId(long newNextTrnyId) {
    nextTrnyId=newNextTrnyId;
  }

  public void setResponseId(int newResponseId) {
    responseId=newResponseId;
  }

  public void setSnapShotId(long newSnapShotId) {
    snapShotId=newSnapShotId;
  }

  public void setStepId(long newStepId) {
    stepId=newStepId;
  }

  public void setTableBalance(CurrencyAmount newTableBalance) {
    tableBalance = newTableBalance;
  }

  public void setTableId(int newTableId) {
    tableId = newTableId;
  }
 
  public void setTrnyGrpId(long newTrnyGrpId) {
    trnyGrpId = newTrnyGrpId;
  }
  
  public void setTrnyId(long newTrnyId) {
    trnyId = newTrnyId;
  }

  /**
   * Builds a line such as |MN-MTTUnRegResponseToGame|mN-7|tI-100|tGI-9|tI-3|..., with null objects
   * printed as null; trnyId and tableId share the tag tI-, so only their position tells them
   * apart.
   */
  public String toString() {
    return  new StringBuffer()
                 .append("|MN-")
                 .append(MESSAGE_NAME)
                 .append("|mN-")
                 .append(msgNumber)
                 .append("|tI-")
                 .append(trnyId)
                 .append("|tGI-")
                 .append(trnyGrpId)
                 .append("|tI-")
                 .append(tableId)
                 .append("|gVI-")
                 .append(gameVariantId)
                 .append("|gV-")
                 .append(gameVariant)
                 .append("|sSI-")
                 .append(snapShotId)
                 .append("|tB-")
                 .append(tableBalance)
                 .append("|rI-")
                 .append(responseId)
                 .append("|mTS-")
                 .append(messageToShow)
                 .append("|nTI-")
                 .append(nextTrnyId)
                 .append("|sI-")
                 .append(stepId).toString();
  }

}
