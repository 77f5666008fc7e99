package com.sybelia.model;

/**
 * One item of ResponseHandler's data.
 */
public class ResponseData {
}
