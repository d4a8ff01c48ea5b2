package com.dalmenia.betdroid_lib.environments.config;

public class EnvironmentConfigDefaultsTest {
}
