package com.sybelia.model;

/**
 * One item of ResponseHandler's data. No caller reads its members, so it has none.
 */
public class ResponseData {
}
