package com.dalmenia.betdroid_lib.environments.jsonConfig;

public class EnvJsonConfig {
}
