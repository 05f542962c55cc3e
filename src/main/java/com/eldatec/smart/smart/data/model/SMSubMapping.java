package com.eldatec.smart.smart.data.model;

/**
 * A sub-mapped user row of the other-attendance list. The list adapter only holds these; it reads
 * no member of them.
 */
public class SMSubMapping {
}
