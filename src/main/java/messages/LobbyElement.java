/*
 * Describes one lobby entry as fifteen String fields in a Message subclass. The fields are filled
 * either positionally through one of the two long constructors or one by one through setters, and
 * read back through matching getters. No field is parsed or checked, and none has a default beyond
 * null, so values such as width, height and multiInstance stay as text for whoever reads them.
 * toString lists every field in declaration order after the name and msgNumber.
 */
package messages;

import common.Message;

public class LobbyElement extends Message
{
    private static final String MESSAGE_NAME = "LobbyElement";
    private String    name;
    private String    displayName;
    /**
     * Kept as a String, not a number. No parsing happens in this class, so a value such as "800"
     * is passed on as text.
     */
    private String    width;
    private String    height;
    private String    dllName;
    private String    resourcePath;
    private String    controlName;
    private String    gameType;
    /**
     * Also text rather than a boolean; callers decide how to read it.
     */
    private String    multiInstance;
    private String    commType;
    private String    elementID;
    private String    folderName;
    private String    gameRules;
    private String    gameFlashVersion;
    /**
     * A single String, not a list; any separator inside it is up to whoever builds it.
     */
    private String    languages;
    
    /**
     * Leaves all fifteen fields null.
     */
    public LobbyElement() 
    {
    }
    
    /**
     * Arguments are assigned in the same order as the field declarations. Swapping two adjacent
     * String arguments at a call site still compiles and puts the values in the wrong fields.
     */
    public LobbyElement(int msgNumber, String name, String displayName, String width, String height, String dllName, String resourcePath, String controlName, String gameType, String multiInstance, String commType, String elementID, String folderName, String gameRules, String gameFlashVersion, String languages) {
        super(msgNumber);
        this.name = name;
        this.displayName = displayName;
        this.width = width;
        this.height = height;
        this.dllName = dllName;
        this.resourcePath = resourcePath;
        this.controlName = controlName;
        this.gameType = gameType;
        this.multiInstance = multiInstance;
        this.commType = commType;
        this.elementID = elementID;
        this.folderName = folderName;
        this.gameRules = gameRules;
        this.gameFlashVersion = gameFlashVersion;
        this.languages = languages;
    }
    
    /**
     * Same assignments as the constructor above, minus msgNumber, which is left to Message's
     * no-argument constructor.
     */
    public LobbyElement(String name, String displayName, String width, String height, String dllName, String resourcePath, String controlName, String gameType, String multiInstance, String commType, String elementID, String folderName, String gameRules, String gameFlashVersion, String languages) {
        this.name = name;
        this.displayName = displayName;
        this.width = width;
        this.height = height;
        this.dllName = dllName;
        this.resourcePath = resourcePath;
        this.controlName = controlName;
        this.gameType = gameType;
        this.multiInstance = multiInstance;
        this.commType = commType;
        this.elementID = elementID;
        this.folderName = folderName;
        this.gameRules = gameRules;
        this.gameFlashVersion = gameFlashVersion;
        this.languages = languages;
    }
    
    /**
     * Returns the fixed name also printed after MN- in toString. It is final, so subclasses cannot
     * change it.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    /**
     * Getters return the stored references unchanged, so a field never set reads as null.
     */
    public String getCommType() {
        return this.commType;
    }
    
    public String getControlName() {
        return this.controlName;
    }
    
    public String getDisplayName() {
        return this.displayName;
    }
    
    public String getDllName() {
        return this.dllName;
    }
    
    public String getElementID() {
        return this.elementID;
    }
    
    public String getFolderName() {
        return this.folderName;
    }
    
    public String getGameFlashVersion() {
        return this.gameFlashVersion;
    }
    
    public String getGameRules() {
        return this.gameRules;
    }
    
    public String getGameType() {
        return this.gameType;
    }
    
    public String getHeight() {
        return this.height;
    }
    
    public String getLanguages() {
        return this.languages;
    }
    
    public String getMultiInstance() {
        return this.multiInstance;
    }
    
    public String getName() {
        return this.name;
    }
    
    public String getResourcePath() {
        return this.resourcePath;
    }
    
    public String getWidth() {
        return this.width;
    }
    
    public void setCommType(String commType) {
        this.commType = commType;
    }
    
    public void setControlName(String controlName) {
        this.controlName = controlName;
    }
    
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
    
    public void setDllName(String dllName) {
        this.dllName = dllName;
    }
    
    public void setElementID(String elementID) {
        this.elementID = elementID;
    }
    
    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }
    
    public void setGameFlashVersion(String gameFlashVersion) {
        this.gameFlashVersion = gameFlashVersion;
    }
    
    public void setGameRules(String gameRules) {
        this.gameRules = gameRules;
    }
    
    public void setGameType(String gameType) {
        this.gameType = gameType;
    }
    
    public void setHeight(String height) {
        this.height = height;
    }
    
    public void setLanguages(String languages) {
        this.languages = languages;
    }
    
    public void setMultiInstance(String multiInstance) {
        this.multiInstance = multiInstance;
    }
    
    /**
     * Each setter overwrites one field and accepts null.
     */
    public void setName(String name) {
        this.name = name;
    }
    
    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }
    
    public void setWidth(String width) {
        this.width = width;
    }
    
    /**
     * Null fields print as the word null. displayName and dllName both use the tag dN-, so in a
     * log they are told apart only by position: the first dN- is displayName, the second is
     * dllName. An example start is |MN-LobbyElement|mN-1|n-x|dN-y|w-800|h-600.
     */
    public String toString() {
        return new StringBuffer("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|n-").append(this.name).append("|dN-").append(this.displayName).append("|w-").append(this.width).append("|h-").append(this.height).append("|dN-").append(this.dllName).append("|rP-").append(this.resourcePath).append("|cN-").append(this.controlName).append("|gT-").append(this.gameType).append("|mI-").append(this.multiInstance).append("|cT-").append(this.commType).append("|eID-").append(this.elementID).append("|fN-").append(this.folderName).append("|gR-").append(this.gameRules).append("|gFV-").append(this.gameFlashVersion).append("|l-").append(this.languages).toString();
    }
}
