/*
 * Reads a class file from the class path into one array, then compares that array with a given
 * one. The array holds the stream's available() count in decimal ASCII, followed by up to 2048
 * bytes of the file. If the resource is not found, classBytes stays null and equals returns false.
 */
package com.pg.client.connection;

import java.io.IOException;
import java.io.InputStream;

public class ClassBytes {
    byte[] classBytes = null;
    String className = null;
    
    public ClassBytes(String name) throws IOException {
        this.className = name;
        loadBytes();
    } // ClassBytes
    
    /**
     * True only when both arrays are non-null, have the same length and match at every index. This
     * overloads Object.equals rather than overriding it.
     */
    public boolean equals(byte [] initBytes) {
        if (this.classBytes != null && initBytes != null &&
        this.classBytes.length == initBytes.length) {
            for(int i=0; i<this.classBytes.length; i++) {
                if (initBytes[i] != this.classBytes[i])
                    return false;
            }
        } // if
        else
            return false;
        return true;
    } // equals
    
    public InputStream getInputStreamforClass(String name) throws IOException {
        ClassLoader classLoader = getClass().getClassLoader();
        return classLoader.getResourceAsStream(name);
    } // getInputStreamforClass
    
    public void loadBytes() throws IOException {
        // For example, a.b.C becomes a/b/C.class, looked up through this class's loader.
        String classFileName = className.replace('.','/') + ".class";
        
        InputStream input = getInputStreamforClass(classFileName);
        
        if (input == null) {
            return;
        }
        
        int bytesLeft = input.available();
        // If available() reports 5000, the prefix is "5000" (4 bytes) and the array is 4 + 2048 =
        // 2052 bytes long.
        int contentSize = ((bytesLeft > 2048) ? 2048 : bytesLeft);
        
        Integer hostnameLength = new Integer(bytesLeft);
        byte [] keyLengthBytes = hostnameLength.toString().getBytes();
        
        // layout: decimal length prefix followed by up to 2048 bytes of content
        this.classBytes = new byte[keyLengthBytes.length + contentSize];
        
        
        int len = 0;
        int offset = 0;
        for(int i=0;i<keyLengthBytes.length;i++) {
            this.classBytes[i] = keyLengthBytes[i];
        } // for
        
        // read may return fewer bytes than asked, so loop until the content area is full. If the
        // stream ends early, the remaining bytes stay zero.
        while((offset < contentSize)) {
            if ( (len = input.read(this.classBytes,
            keyLengthBytes.length + offset,
            contentSize-offset)) == -1) {
                break;
            }
            offset += len;
        } // while
            
    } // loadBytes
    
   
    
} // ClassBytes
