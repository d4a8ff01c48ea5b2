// Stand-in for the VelveTec location SDK's IVelveTecClient (the SDK is not served here); not the real thing.
package com.velvetec.client;

public interface IVelveTecClient {
    enum LocationServiceType {
    }
}
