package com.galvevel.acon.graphs;

/**
 * Counterpart of ChartsManager for charts drawn from the server's data. LiveGraphFragment keeps
 * one, but builds each chart's options itself (with OptionsProvider and its own styled options),
 * so nothing is needed from it yet.
 */
public class ChartsManagerRealData {
}
