package com.valmerix.activity;

/**
 * The former home screen. Nothing starts it any more; the listeners and resolvers written for it
 * still read these members.
 */
public class HomeActivity_Depriicated extends BaseActivity {
}
