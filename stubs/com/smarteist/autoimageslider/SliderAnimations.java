/*
 * Small working replacement for the auto image slider library, which no registry here serves:
 * shows the adapter pages one at a time and auto-cycles through them.
 */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
