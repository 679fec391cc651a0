/*
 * Declares an empty model class that has no fields or behavior.
 */
package com.syrotec.calitracker.Model;

public class PointValue {}
