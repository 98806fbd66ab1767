// Stand-in for myTarget's load error (this stand-in's own): its message.
package com.my.target.common.models;

public interface IAdLoadingError {
    String getMessage();
}
