/*
 * Bundles a raw Map of parameters with three strings, brandId, bpToken and loginId, under the name
 * PartnerLoginRequest. Each value is stored by reference with no null or content check and is
 * returned unchanged by its getter.
 */
package messages;

import common.Message;

import java.util.Map;

public class PartnerLoginRequest extends Message
{
  private static final String MESSAGE_NAME = "PartnerLoginRequest";

  private Map partnerLoginParams;
  private String brandId;
  private String bpToken;
  private String loginId;


  public PartnerLoginRequest()
  {

  }

  /**
   * Three String parameters in a row mean that a swapped brandId, bpToken or loginId still
   * compiles; only position tells them apart.
   */
  public PartnerLoginRequest(Map partnerLoginParams, String brandId, String bpToken, String loginId)
  {

    this.partnerLoginParams = partnerLoginParams;
    this.brandId = brandId;
    this.bpToken = bpToken;
    this.loginId = loginId;
    
  }

  public PartnerLoginRequest(int msgNum, Map partnerLoginParams, String brandId, String bpToken, String loginId)
  {
    super(msgNum);
    this.partnerLoginParams = partnerLoginParams;
    this.brandId = brandId;
    this.bpToken = bpToken;
    this.loginId = loginId;
    
  }

  public final String _getMessageName()
  {
    return (MESSAGE_NAME);
  }

  public String getBpToken()
  {
    return (this.bpToken);
  }

  public String getBrandId()
  {
    return (this.brandId);
  }

  public String getLoginId()
  {
    return (this.loginId);
  }

  public Map getPartnerLoginParams()
  {
    return (this.partnerLoginParams);
  }

  public void setBpToken(String bpToken)
  {
    this.bpToken = bpToken;
  }

  public void setBrandId(String brandId)
  {
    this.brandId = brandId;
  }

  public void setLoginId(String loginId)
  {
    this.loginId = loginId;
  }

  public void setPartnerLoginParams(Map partnerLoginParams)
  {
    this.partnerLoginParams = partnerLoginParams;
  }

  public String toString()
  {
    StringBuffer messageBuffer = new StringBuffer();
    // The Map prints through its own toString, e.g. {k=v}, and every string, bpToken included,
    // appears in the output, with null shown as null.
    messageBuffer.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).
      append("|pLP-").append(partnerLoginParams).append("|bI-").append(brandId).
      append("|bT-").append(bpToken).append("|lI-").append(loginId);
    return (messageBuffer.toString());
  }

}
