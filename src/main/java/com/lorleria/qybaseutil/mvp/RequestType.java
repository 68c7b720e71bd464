/*
 * Kinds of HTTP request the presenter and model dispatch on.
 */
package com.lorleria.qybaseutil.mvp;

public enum RequestType {

    POST,GET,FORMPOST,JSONPOST
}
