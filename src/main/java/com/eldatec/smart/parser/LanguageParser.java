/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.eldatec.smart.parser;

public class LanguageParser {
}
