package messages;

import common.Message;

import java.util.Hashtable;

/**
 * Message requesting article content files for the given article language
 * ids.
 *
 */
public class GetPAMArticleContentFiles extends Message
{
    /**
     * Fixed name returned by _getMessageName; the method is final, so subclasses cannot change it.
     */
    private static final String MESSAGE_NAME = "GetPAMArticleContentFiles";

    /**
     * Default constructor of the GetPAMArticleContentFiles class
     */
    public GetPAMArticleContentFiles()
    {
        super();
    }

    /**
     * Creates an instance of the GetPAMArticleContentFiles class.
     * @param msgNo message counter
     * @param articleLanguageIds article language ids
     * @param isPersonal whether the requested content is personal
     */
    public GetPAMArticleContentFiles(int msgNo, Hashtable articleLanguageIds,
            boolean isPersonal)
    {
        // Stores the caller's Hashtable by reference, so later changes to that table show through
        // this message.
        super(msgNo);
        this.articleLanguageIds = articleLanguageIds;
        this.isPersonal = isPersonal;
    }

    /**
     * Creates an instance of the GetPAMArticleContentFiles class without a 
     * message counter.
     * @param articleLanguageIds article language ids
     * @param isPersonal whether the requested content is personal
     */
    public GetPAMArticleContentFiles(Hashtable articleLanguageIds,
            boolean isPersonal)
    {
        // Leaves the message counter to whatever the no-argument Message constructor sets.
        super();
        this.articleLanguageIds = articleLanguageIds;
        this.isPersonal = isPersonal;
    }

    /**
     * @return Returns the name of this message
     */
    @Override
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    /**
     * The Hashtable prints through its own toString, so the order of its entries is not fixed. A
     * null table prints as "null".
     */
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("|MN-" + _getMessageName());
        sb.append("|mN-" + msgNumber);
        sb.append("|aLI-" + articleLanguageIds);
        sb.append("|iP-" + isPersonal);
        return sb.toString();
    }

    /**
     * Sets the article language ids.
     * @param articleLanguageIds article language ids
     */
    public void setArticleLanguageIds(Hashtable articleLanguageIds)
    {
        this.articleLanguageIds = articleLanguageIds;
    }

    /**
     * @return Returns the article language ids.
     */
    public Hashtable getArticleLanguageIds()
    {
        return articleLanguageIds;
    }

    /**
     * Sets whether the requested content is personal.
     * @param isPersonal personal flag
     */
    public void setIsPersonal(boolean isPersonal)
    {
        this.isPersonal = isPersonal;
    }

    /**
     * @return Returns whether the requested content is personal.
     */
    public boolean getIsPersonal()
    {
        return isPersonal;
    }

    /**
     * This is a raw Hashtable, so key and value types are not checked at compile time. A Hashtable
     * rejects null keys and values on put.
     */
    private Hashtable articleLanguageIds;
    private boolean isPersonal;
}
