package com.valmerix.ui.activities;

// Component of EditProfileActivityKot; declares no injection members.
public interface EditProfileActivityComponent {
}
