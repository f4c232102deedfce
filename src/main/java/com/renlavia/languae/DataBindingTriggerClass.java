package com.renlavia.languae;

// Empty marker class.
public class DataBindingTriggerClass {
}
