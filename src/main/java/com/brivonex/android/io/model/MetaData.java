package com.brivonex.android.io.model;

/**
 * The parsed form of Select.metadata.
 */
public class MetaData implements Model {
}
