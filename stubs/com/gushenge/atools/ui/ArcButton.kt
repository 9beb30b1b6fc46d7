// Stand-in for an outside UI library that no registry serves: a plain button view.
package com.gushenge.atools.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

class ArcButton(context: Context, attrs: AttributeSet?) : Button(context, attrs)
