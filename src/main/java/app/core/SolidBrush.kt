package app.core

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** A brush of one colour ([color], a packed Compose colour) (Compose's SolidColor). */
fun SolidBrush(color: Long): Brush = SolidColor(Color(color.toULong()))
