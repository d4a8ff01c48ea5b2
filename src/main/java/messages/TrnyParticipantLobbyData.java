/*
 * Carries one tournament participant's name, score and rank as a Message, with plain getters and
 * setters and a pipe-delimited toString.
 */
package messages;

import common.Message;

public class TrnyParticipantLobbyData
    extends Message {

  private static final String MESSAGE_NAME = "TrnyParticipantLobbyData";

  private String participantName;
  /**
   * The score is an int here, while TrnyDetailsForDisplay keeps scores as long. A long score from
   * there must be cast to fit, which wraps values above Integer.MAX_VALUE.
   */
  private int participantScore;
  private int participantRank;

  /**
   * The name stays null, and score and rank stay 0, until they are set.
   */
  public TrnyParticipantLobbyData(){}

  public TrnyParticipantLobbyData(String participantName, int participantScore,
    int participantRank) {
    this.participantName = participantName;
    this.participantScore = participantScore;
    this.participantRank = participantRank;
  }

  public TrnyParticipantLobbyData(int _msgNum, String participantName, int
    participantScore, int participantRank) {
    super(_msgNum);
    this.participantName = participantName;
    this.participantScore = participantScore;
    this.participantRank = participantRank;
  }

  public String getParticipantName() {
    return participantName;
  }

  public int getParticipantRank() {
    return participantRank;
  }

  public int getParticipantScore() {
    return participantScore;
  }

  public void setParticipantName(String participantName) {
    this.participantName = participantName;
  }

  public void setParticipantRank(int participantRank) {
    this.participantRank = participantRank;
  }

  public void setParticipantScore(int participantScore) {
    this.participantScore = participantScore;
  }

  public final String _getMessageName(){
    return MESSAGE_NAME;
  }

  /**
   * A score of 120 and a rank of 4 end the line with |pS-120|pR-4; a null name prints as |pN-null.
   */
  public String toString() {
    return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
        "|mN-").append(msgNumber).append("|pN-").append(participantName).append(
        "|pS-").append(participantScore).append(
        "|pR-").append(participantRank).toString();
  }
}
