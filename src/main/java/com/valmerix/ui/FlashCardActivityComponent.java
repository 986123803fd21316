package com.valmerix.ui;

// Component of FlashCardActivityNew; declares no injection members.
public interface FlashCardActivityComponent {
}
