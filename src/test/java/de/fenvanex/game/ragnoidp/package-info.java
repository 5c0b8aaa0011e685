/** The phone draws for real: Robolectric's native graphics, so the game's pictures reach the pixels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package de.fenvanex.game.ragnoidp;

import org.robolectric.annotation.GraphicsMode;
