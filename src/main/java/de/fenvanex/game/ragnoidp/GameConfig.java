/*
 * Builds all game content from string names: each named field's cell grid, scenery, NPCs, monsters
 * and portals; monster and player base stats; NPC dialog and shop stock; every item; and randomly
 * spawned ghost and boss monsters. Each part matches the name against literals in an if-else
 * chain, and a name that matches nothing changes nothing or yields null. Field building shares
 * static state in GameWorld: the random source, the resource loader and scaleDpi. In each field
 * the grid and mCellSize are set before any portal, because portals are placed in cells times
 * mCellSize. Field and boss spawns run configureMonster after construction, which runs
 * randomizeMonsterLv last.
 */
package de.fenvanex.game.ragnoidp;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Holds only static members and constants, so everything is reached through the class name. The
 * methods share no state of their own; all mutable state lives in GameWorld and in the objects
 * passed in.
 */
public final class GameConfig {

    public static final float EXP_RATE = 2;

    public static final float DROP_RATE = 1.5f;

    public static final int MAX_PLAYER_LV = 75;

    /**
     * Create game fields
     */
    public static void laodFieldConfig(final String pFieldName,
                                       GameField pGameField) {

        // Every field branch runs the same order: texture grid, then mCells, mCellSize and
        // mFieldSizePx, then scenery, monsters, NPCs and portals. Portals must come after
        // mCellSize is set, since createPortal multiplies cell coordinates by it. A name that
        // matches no branch leaves pGameField untouched. A null name throws at the first equals
        // call, before any branch runs.
        if (pFieldName.equals("Coast Camp")) {

            // Nine cells per side, so the texture grid below is 9 by 9 and every row and column
            // index from 0 to 8 is valid for the fixed tiles written next.
            pGameField.cellCount = 9;

            // Indexed as [row][column], that is [y][x]; every fixed tile below depends on that
            // order, and swapping it would mirror the layout across the diagonal.
            final int[][] fieldArray = new int[pGameField.cellCount][pGameField.cellCount];

            // fill all cells randomly with textures
            for (int y = 0; y < pGameField.cellCount; y++) {
                for (int x = 0; x < pGameField.cellCount; x++) {
                    // nextInt(4) + 2 gives 2 to 5. The random base tiles therefore avoid 0, 1 and
                    // 6 to 14, which the loops and single writes below place by hand.
                    fieldArray[y][x] = GameWorld.mRandom.nextInt(4) + 2;
                }
            }

            // Column 0 is set to texture 0 on all nine rows, replacing whatever the random fill
            // put there.
            for (int y = 0; y < pGameField.cellCount; y++) {
                fieldArray[y][0] = 0;
            }

            // Column 1 likewise becomes texture 1 on every row, so the two leftmost columns form a
            // fixed strip down the whole left edge.
            for (int y = 0; y < pGameField.cellCount; y++) {
                fieldArray[y][1] = 1;
            }

            // Top edge of a rectangular block: row 1, columns 3 to 7, gets texture 7.
            for (int x = 3; x < 8; x++) {
                fieldArray[1][x] = 7;
            }

            // Interior of the block: rows 2 to 5 by columns 3 to 7, twenty cells of texture 6.
            for (int y = 2; y < 6; y++) {
                for (int x = 3; x < 8; x++) {
                    fieldArray[y][x] = 6;
                }
            }

            // Bottom edge of the block: row 6, columns 3 to 7, gets texture 8.
            for (int x = 3; x < 8; x++) {
                fieldArray[6][x] = 8;
            }

            // Left edge: column 2, rows 2 to 5, gets texture 10.
            for (int y = 2; y < 6; y++) {
                fieldArray[y][2] = 10;
            }

            // Right edge: column 8, the last column of a 9-wide grid, rows 2 to 5, gets texture 9.
            for (int y = 2; y < 6; y++) {
                fieldArray[y][8] = 9;
            }

            // The corner writes run after every loop, so their values are final. Row 1 and row 6
            // at column 8 were still random until here, because the top and bottom edge loops stop
            // at column 7.
            fieldArray[1][8] = 11;
            fieldArray[6][8] = 12;

            // The same holds for the two corners in column 2. Together with the loops this closes
            // a bordered rectangle over rows 1 to 6 and columns 2 to 8.
            fieldArray[6][2] = 13;
            fieldArray[1][2] = 14;

            // The finished index grid goes to the resource loader together with the field name.
            // The returned mCells is read at [0][0] on the next line, so it must hold at least one
            // cell.
            pGameField.mCells = GameWorld.world.resources
                    .getGameFieldCells(pFieldName, fieldArray);

            // The cell size is taken from the height of the first cell's bitmap alone. Every other
            // cell bitmap is assumed to have that same size.
            pGameField.mCellSize = pGameField.mCells[0][0].mCellBitmap
                    .getHeight();

            // Field edge length in pixels: a 100 px cell bitmap gives 100 * 9 = 900 px.
            pGameField.mFieldSizePx = pGameField.mCellSize
                    * pGameField.cellCount;

            // create objects
            createFieldObject(pGameField, "tree1", 173, 125);
            // Fixed scenery coordinates are written as plain numbers. Each createFieldObject call
            // wraps them in a Point together with GameWorld.scaleDpi, so the same literals serve
            // every screen density.
            createFieldObject(pGameField, "tree1", 190, 73);
            createFieldObject(pGameField, "tree1", 215, 89);

            createFieldObject(pGameField, "tree2", 252, 99);

            createFieldObject(pGameField, "tree1", 288, 85);
            createFieldObject(pGameField, "tree1", 312, 55);
            createFieldObject(pGameField, "tree1", 342, 101);

            createFieldObject(pGameField, "tree2", 382, 61);

            createFieldObject(pGameField, "tree2", 452, 91);

            createFieldObject(pGameField, "tree2", 492, 77);

            createFieldObject(pGameField, "tree2", 559, 71);
            createFieldObject(pGameField, "tree1", 611, 88);
            createFieldObject(pGameField, "tree1", 651, 68);

            createFieldObject(pGameField, "tree2", 688, 88);
            createFieldObject(pGameField, "tree1", 711, 65);
            createFieldObject(pGameField, "tree2", 749, 77);

            // Grass tufts of two kinds, all with x between 181 and 766 and y between 620 and 830,
            // in the lower part of the camp.
            createFieldObject(pGameField, "gras22", 181, 800);
            createFieldObject(pGameField, "gras11", 190, 670);
            createFieldObject(pGameField, "gras11", 201, 658);

            createFieldObject(pGameField, "gras22", 184, 758);
            createFieldObject(pGameField, "gras22", 280, 628);
            createFieldObject(pGameField, "gras11", 281, 718);
            createFieldObject(pGameField, "gras22", 295, 830);

            createFieldObject(pGameField, "gras22", 348, 810);
            createFieldObject(pGameField, "gras11", 351, 768);
            createFieldObject(pGameField, "gras11", 381, 660);
            createFieldObject(pGameField, "gras22", 411, 748);

            createFieldObject(pGameField, "gras11", 451, 780);
            createFieldObject(pGameField, "gras22", 471, 718);
            createFieldObject(pGameField, "gras11", 500, 768);

            createFieldObject(pGameField, "gras11", 540, 778);
            createFieldObject(pGameField, "gras11", 570, 728);
            createFieldObject(pGameField, "gras11", 597, 750);
            createFieldObject(pGameField, "gras11", 660, 620);
            createFieldObject(pGameField, "gras11", 633, 750);
            createFieldObject(pGameField, "gras22", 611, 830);

            createFieldObject(pGameField, "gras22", 248, 710);
            createFieldObject(pGameField, "gras11", 711, 668);
            createFieldObject(pGameField, "gras11", 251, 760);

            createFieldObject(pGameField, "gras22", 431, 648);
            createFieldObject(pGameField, "gras11", 551, 680);
            createFieldObject(pGameField, "gras22", 766, 648);

            // A single bridge object near the left edge at (110, 460), created non-flat like the
            // trees.
            createFieldObject(pGameField, "bridge", 110, 460);

            // Only the fire place uses the five-argument overload with flat set to true; the flag
            // goes straight into the GameObject constructor, and its effect is decided there.
            createFieldObject(pGameField, "fire place", 510, 200, true);

            // create NPCs
            createNPC(pGameField, "Rufus", new Point(570, 180, GameWorld.scaleDpi));
            // The NPC names are the bitmap resource keys in createNPC and the same literals
            // configureNpc tests. Renaming an NPC means changing the string here, in configureNpc
            // and in the resources.
            createNPC(pGameField, "Rino", new Point(380, 151, GameWorld.scaleDpi));
            createNPC(pGameField, "Rikk", new Point(440, 177, GameWorld.scaleDpi));
            createNPC(pGameField, "Otes", new Point(233, 374, GameWorld.scaleDpi));
            createNPC(pGameField, "Wiren", new Point(480, 277, GameWorld.scaleDpi));
            createNPC(pGameField, "Merchant Baleeng", new Point(680, 330, GameWorld.scaleDpi));
            createNPC(pGameField, "Smith Athos", new Point(560, 592, GameWorld.scaleDpi));
            createNPC(pGameField, "Altar of Hebe", new Point(298, 648, GameWorld.scaleDpi));
            createNPC(pGameField, "Storage Chest", new Point(230, 150, GameWorld.scaleDpi));

            // Portal and destination are given in cells and multiplied by this field's mCellSize.
            // With 100 px cells the sign stands at (850, 500) and the player arrives at (150,
            // 600). Popo Field's portal back stands at cell (1, 6), half a cell from that arrival
            // point.
            createPortal(pGameField, 8.5f, 5, "Popo Field", 1.5f, 6);

        } else if (pFieldName.equals("Popo Field")) {

            // 16 by 16 with base textures 0 to 3 only; unlike Coast Camp, no fixed tiles are
            // written over the random fill.
            pGameField.cellCount = 16;

            final int[][] fieldArray = new int[pGameField.cellCount][pGameField.cellCount];

            // fill all cells randomly with textures
            for (int y = 0; y < pGameField.cellCount; y++) {
                for (int x = 0; x < pGameField.cellCount; x++) {
                    fieldArray[y][x] = GameWorld.mRandom.nextInt(4);
                }
            }

            pGameField.mCells = GameWorld.world.resources
                    .getGameFieldCells(pFieldName, fieldArray);

            pGameField.mCellSize = pGameField.mCells[0][0].mCellBitmap
                    .getHeight();

            pGameField.mFieldSizePx = pGameField.mCellSize
                    * pGameField.cellCount;

            // create objects
            createFieldObjectsRandomPosition(pGameField, "tree1", 20);
            createFieldObjectsRandomPosition(pGameField, "tree2", 35);
            createFieldObjectsRandomPosition(pGameField, "stone2", 7);

            // create monsters
            createMonstersRandomPositionUnmoveable(pGameField, pGameField.mMonsters, "Eggs", 1, 0);
            // Two Popo groups share one name but have different level ranges: the first six get 0
            // to 1 extra levels, the next four 0 to 4.
            createMonstersRandomPosition(pGameField, pGameField.mMonsters, "Popo", 6, 1);
            createMonstersRandomPosition(pGameField, pGameField.mMonsters, "Popo", 4, 4);

            // Angry Popos can gain up to 5 levels. A roll of 3 gives multiplier 1.3: HP goes from
            // 120 to 156, the attack bonus from 16 to round(20.8) = 21, and exp to round(13 * 1.3
            // - 8) = 9.
            createMonstersRandomPosition(pGameField, pGameField.mMonsters, "Angry Popo", 5, 5);
            createMonstersRandomPosition(pGameField, pGameField.mMonsters, "Minu", 1, 0);
            // Adds one Popo Boss, which starts dead with level range 3, and then five Angry Popo
            // children on the same spot. The children always use level range 4, whatever range the
            // boss gets.
            createBossMonsterAndChildrenRandomPosition(pGameField, pGameField.mMonsters, "Popo Boss", 3,
                    "Angry Popo", 5, 0);

            // create NPCs
            createNPC(pGameField, "Cardea", new Point(163, 244, GameWorld.scaleDpi));
            createNPC(pGameField, "Hurt Popo", new Point(1310, 1200, GameWorld.scaleDpi));

            // create portals
            createPortal(pGameField, 15, 9, "Feline Lawn", 1.5f, 9);
            createPortal(pGameField, 10, 1.3f, "Quiet Place", 3f, 5);
            createPortal(pGameField, 1, 6, "Coast Camp", 8, 5);
            createPortal(pGameField, 7, 15.5f, "Desert", 12, 1.5f);
        }
        // DESERT
        else if (pFieldName.equals("Desert")) {

            // configureField with pRandomCells 1 calls nextInt(1), which always returns 0. All 400
            // cells of this 20 by 20 field therefore get texture 0, and the look comes only from
            // the objects placed below.
            configureField(pFieldName, pGameField, 20, 1);

            // create objects
            createFieldObject(pGameField, "tree10", 329, 241);
            createFieldObject(pGameField, "tree10", 211, 287);
            createFieldObject(pGameField, "tree10", 165, 319);
            createFieldObject(pGameField, "tree10", 265, 311);
            createFieldObject(pGameField, "tree10", 207, 360);

            // Seven tree11 objects clustered within x 955 to 1101 and y 458 to 554.
            createFieldObject(pGameField, "tree11", 955, 474);
            createFieldObject(pGameField, "tree11", 969, 539);
            createFieldObject(pGameField, "tree11", 1004, 468);
            createFieldObject(pGameField, "tree11", 1037, 554);
            createFieldObject(pGameField, "tree11", 1053, 458);
            createFieldObject(pGameField, "tree11", 1084, 523);
            createFieldObject(pGameField, "tree11", 1101, 489);

            // A dense cactus cluster spanning x 1279 to 1538 and y 1124 to 1297. The rock1, rock2
            // and rock3 objects that follow sit in and around it.
            createFieldObject(pGameField, "cac1", 1279, 1247);
            createFieldObject(pGameField, "cac1", 1292, 1203);
            createFieldObject(pGameField, "cac1", 1317, 1173);
            createFieldObject(pGameField, "cac1", 1317, 1232);
            createFieldObject(pGameField, "cac1", 1319, 1281);
            createFieldObject(pGameField, "cac1", 1344, 1140);
            createFieldObject(pGameField, "cac1", 1357, 1222);
            createFieldObject(pGameField, "cac1", 1370, 1273);
            createFieldObject(pGameField, "cac1", 1370, 1173);
            createFieldObject(pGameField, "cac1", 1383, 1141);
            createFieldObject(pGameField, "cac1", 1396, 1249);
            createFieldObject(pGameField, "cac1", 1413, 1297);
            createFieldObject(pGameField, "cac1", 1430, 1255);
            createFieldObject(pGameField, "cac1", 1428, 1124);
            createFieldObject(pGameField, "cac1", 1440, 1158);
            createFieldObject(pGameField, "cac1", 1440, 1223);
            createFieldObject(pGameField, "cac1", 1458, 1190);
            createFieldObject(pGameField, "cac1", 1471, 1142);
            createFieldObject(pGameField, "cac1", 1471, 1263);
            createFieldObject(pGameField, "cac1", 1497, 1174);
            createFieldObject(pGameField, "cac1", 1496, 1216);
            createFieldObject(pGameField, "cac1", 1538, 1184);

            createFieldObject(pGameField, "rock3", 1400, 1199);

            createFieldObject(pGameField, "rock1", 1266, 1139);
            createFieldObject(pGameField, "rock1", 1287, 1138);
            createFieldObject(pGameField, "rock1", 1277, 1128);

            createFieldObject(pGameField, "rock1", 1389, 1086);
            createFieldObject(pGameField, "rock1", 1406, 1080);
            createFieldObject(pGameField, "rock1", 1388, 1076);

            createFieldObject(pGameField, "rock1", 1418, 1328);

            createFieldObject(pGameField, "rock1", 1524, 1280);
            createFieldObject(pGameField, "rock1", 1525, 1263);
            createFieldObject(pGameField, "rock1", 1508, 1269);

            createFieldObject(pGameField, "rock2", 1314, 1092);
            createFieldObject(pGameField, "rock2", 1331, 1090);
            createFieldObject(pGameField, "rock2", 1302, 1079);

            createFieldObject(pGameField, "rock2", 1536, 1223);
            createFieldObject(pGameField, "rock2", 1469, 1307);
            createFieldObject(pGameField, "rock2", 1383, 1343);
            createFieldObject(pGameField, "rock2", 1358, 1352);

            createFieldObject(pGameField, "rock2", 1361, 1332);

            // Plants, trees and rocks spanning x 1159 to 1333 and y 210 to 332 surround the point
            // (1259, 276), where Frewo is created below.
            createFieldObject(pGameField, "pl1", 1225, 306);

            createFieldObject(pGameField, "tree11", 1204, 292);
            createFieldObject(pGameField, "pl1", 1174, 282);
            createFieldObject(pGameField, "pl1", 1159, 266);
            createFieldObject(pGameField, "tree10", 1171, 242);
            createFieldObject(pGameField, "pl1", 1202, 240);
            createFieldObject(pGameField, "pl1", 1187, 222);
            createFieldObject(pGameField, "tree10", 1208, 215);
            createFieldObject(pGameField, "pl1", 1240, 210);
            createFieldObject(pGameField, "tree11", 1266, 224);
            createFieldObject(pGameField, "pl1", 1284, 245);
            createFieldObject(pGameField, "pl1", 1308, 258);

            createFieldObject(pGameField, "rock3", 1250, 332);
            createFieldObject(pGameField, "rock3", 1333, 273);

            // The random scenery comes after all fixed objects and is appended to the same
            // mFieldObjects list, adding 64 more objects.
            createFieldObjectsRandomPosition(pGameField, "tree10", 10);
            createFieldObjectsRandomPosition(pGameField, "tree11", 10);
            createFieldObjectsRandomPosition(pGameField, "pl1", 14);
            createFieldObjectsRandomPosition(pGameField, "rock1", 5);
            createFieldObjectsRandomPosition(pGameField, "rock2", 7);
            createFieldObjectsRandomPosition(pGameField, "rock3", 3);
            createFieldObjectsRandomPosition(pGameField, "cac1", 15);

            // create monsters
            createMonstersRandomPositionUnmoveable(pGameField, pGameField.mMonsters, "Snake Egg", 8, 0);
            // Fourteen Snakes, each with up to 5 extra levels.
            createMonstersRandomPosition(pGameField, pGameField.mMonsters, "Snake", 14, 5);
            // The Snake Lord starts dead with up to 6 extra levels. Its three Snake children use
            // the fixed range 4.
            createBossMonsterAndChildrenRandomPosition(pGameField, pGameField.mMonsters, "Snake Lord", 6,
                    "Snake", 3, 0);

            // create NPCs
            createNPC(pGameField, "Frewo", new Point(1259, 276, GameWorld.scaleDpi));

            // create portals
            createPortal(pGameField, 12, 1.3f, "Popo Field", 7, 15);

        } else if (pFieldName.equals("Feline Lawn")) {

            // 16 by 16 with base textures 0 to 3 and no fixed tiles.
            pGameField.cellCount = 16;

            final int[][] fieldArray = new int[pGameField.cellCount][pGameField.cellCount];

            // fill all cells randomly with textures
            for (int y = 0; y < pGameField.cellCount; y++) {
                for (int x = 0; x < pGameField.cellCount; x++) {
                    fieldArray[y][x] = GameWorld.mRandom.nextInt(4);
                }
            }

            pGameField.mCells = GameWorld.world.resources
                    .getGameFieldCells(pFieldName, fieldArray);

            pGameField.mCellSize = pGameField.mCells[0][0].mCellBitmap
                    .getHeight();

            pGameField.mFieldSizePx = pGameField.mCellSize
                    * pGameField.cellCount;

            // create objects
            createFieldObjectsRandomPosition(pGameField, "tree2", 20);
            createFieldObjectsRandomPosition(pGameField, "tree1", 4);
            createFieldObjectsRandomPosition(pGameField, "gras3", 9);
            createFieldObjectsRandomPosition(pGameField, "gras4", 9);
            createFieldObjectsRandomPosition(pGameField, "stone1", 5);

            // create monsters
            createMonstersRandomPositionUnmoveable(pGameField, pGameField.mMonsters, "Eggs", 1, 0);
            createMonstersRandomPosition(pGameField, pGameField.mMonsters, "Minu", 10, 6);
            createMonstersRandomPosition(pGameField, pGameField.mMonsters, "Herbal Popo", 2, 3);
            // The Minuris boss gets up to 2 extra levels and five Minu children, each configured
            // with range 4.
            createBossMonsterAndChildrenRandomPosition(pGameField, pGameField.mMonsters, "Minuris", 2,
                    "Minu", 5, 4);

            // create NPCs
            createNPC(pGameField, "Erato", new Point(793, 171, GameWorld.scaleDpi));

            // create portals
            createPortal(pGameField, 3, 1.3f, "Green Oasis", 7, 8f);
            createPortal(pGameField, 12, 1.3f, "Green Path", 4, 8f);
            createPortal(pGameField, 15, 9, "Grassland", 1.5f, 6);
            createPortal(pGameField, 11, 15.5f, "The Moor", 4, 1.5f);
            createPortal(pGameField, 1, 9, "Popo Field", 14.5f, 9);

        } else if (pFieldName.equals("Green Oasis")) {

            // 9 by 9. A diagonal and a textured corner are written over the random base below.
            pGameField.cellCount = 9;

            final int[][] fieldArray = new int[pGameField.cellCount][pGameField.cellCount];

            // fill all cells randomly with textures
            for (int y = 0; y < pGameField.cellCount; y++) {
                for (int x = 0; x < pGameField.cellCount; x++) {
                    fieldArray[y][x] = GameWorld.mRandom.nextInt(4);
                }
            }

            // Texture 4 along the anti-diagonal from row 3, column 8 to row 8, column 3, the six
            // cells where row + column = 11.
            fieldArray[3][8] = 4;
            fieldArray[4][7] = 4;
            fieldArray[5][6] = 4;
            fieldArray[6][5] = 4;
            fieldArray[7][4] = 4;
            fieldArray[8][3] = 4;

            // Every cell below and right of that diagonal, where row + column is greater than 11,
            // gets nextInt(4) + 5, so 5 to 8. That is 1 + 2 + 3 + 4 + 5 = 15 cells across rows 4
            // to 8.
            fieldArray[4][8] = GameWorld.mRandom.nextInt(4) + 5;
            fieldArray[5][8] = GameWorld.mRandom.nextInt(4) + 5;
            fieldArray[5][7] = GameWorld.mRandom.nextInt(4) + 5;

            fieldArray[6][8] = GameWorld.mRandom.nextInt(4) + 5;
            fieldArray[6][7] = GameWorld.mRandom.nextInt(4) + 5;
            fieldArray[6][6] = GameWorld.mRandom.nextInt(4) + 5;

            fieldArray[7][8] = GameWorld.mRandom.nextInt(4) + 5;
            fieldArray[7][7] = GameWorld.mRandom.nextInt(4) + 5;
            fieldArray[7][6] = GameWorld.mRandom.nextInt(4) + 5;
            fieldArray[7][5] = GameWorld.mRandom.nextInt(4) + 5;

            fieldArray[8][8] = GameWorld.mRandom.nextInt(4) + 5;
            fieldArray[8][7] = GameWorld.mRandom.nextInt(4) + 5;
            fieldArray[8][6] = GameWorld.mRandom.nextInt(4) + 5;
            fieldArray[8][5] = GameWorld.mRandom.nextInt(4) + 5;
            fieldArray[8][4] = GameWorld.mRandom.nextInt(4) + 5;

            pGameField.mCells = GameWorld.world.resources
                    .getGameFieldCells(pFieldName, fieldArray);

            pGameField.mCellSize = pGameField.mCells[0][0].mCellBitmap
                    .getHeight();

            pGameField.mFieldSizePx = pGameField.mCellSize
                    * pGameField.cellCount;

            // create objects
            createFieldObjectsRandomPosition(pGameField, "stone1", 12);

            // create monsters
            createMonstersRandomPosition(pGameField, pGameField.mMonsters, "Green Plant", 9, 9);

            // create portals
            createPortal(pGameField, 7, 8.5f, "Feline Lawn", 3, 1.5f);
        } else if (pFieldName.equals("Quiet Place")) {

            // The smallest field, 7 by 7, with base textures 0 to 3.
            pGameField.cellCount = 7;

            final int[][] fieldArray = new int[pGameField.cellCount][pGameField.cellCount];

            // fill all cells randomly with textures
            for (int y = 0; y < pGameField.cellCount; y++) {
                for (int x = 0; x < pGameField.cellCount; x++) {
                    fieldArray[y][x] = GameWorld.mRandom.nextInt(4);
                }
            }

            pGameField.mCells = GameWorld.world.resources
                    .getGameFieldCells(pFieldName, fieldArray);

            pGameField.mCellSize = pGameField.mCells[0][0].mCellBitmap
                    .getHeight();

            pGameField.mFieldSizePx = pGameField.mCellSize
                    * pGameField.cellCount;

            // create objects
            createFieldObjectsRandomPosition(pGameField, "tree2", 7);
            createFieldObjectsRandomPosition(pGameField, "stone1", 4);

            // create monsters
            createMonstersRandomPositionUnmoveable(pGameField, pGameField.mMonsters, "Cocoon", 6, 0);

            // create portals
            createPortal(pGameField, 3, 5.5f, "Popo Field", 10, 1.5f);

        } else if (pFieldName.equals("The Moor")) {

            // 14 by 14. nextInt(5) draws base textures 0 to 4, one more variant than the other
            // randomly filled fields use.
            pGameField.cellCount = 14;

            final int[][] fieldArray = new int[pGameField.cellCount][pGameField.cellCount];

            // fill all cells randomly with textures
            for (int y = 0; y < pGameField.cellCount; y++) {
                for (int x = 0; x < pGameField.cellCount; x++) {
                    fieldArray[y][x] = GameWorld.mRandom.nextInt(5);
                }
            }

            pGameField.mCells = GameWorld.world.resources
                    .getGameFieldCells(pFieldName, fieldArray);

            pGameField.mCellSize = pGameField.mCells[0][0].mCellBitmap
                    .getHeight();

            pGameField.mFieldSizePx = pGameField.mCellSize
                    * pGameField.cellCount;

            // create objects
            createFieldObjectsRandomPosition(pGameField, "stone3", 10);
            createFieldObjectsRandomPosition(pGameField, "stone4", 10);

            // create monsters
            createMonstersRandomPositionUnmoveable(pGameField, pGameField.mMonsters, "Hard Eggs", 5, 0);
            createMonstersRandomPosition(pGameField, pGameField.mMonsters, "Vita", 8, 6);
            // Vitress gets up to 3 extra levels and ten Vita children, the largest child group in
            // this class.
            createBossMonsterAndChildrenRandomPosition(pGameField, pGameField.mMonsters, "Vitress", 3,
                    "Vita", 10, -20);

            // create portals
            createPortal(pGameField, 4, 1.3f, "Feline Lawn", 11, 15);
            createPortal(pGameField, 13, 7, "Dark Forest", 1.5f, 5);
        } else if (pFieldName.equals("Green Path")) {

            // 9 by 9 with base textures 0 to 3.
            pGameField.cellCount = 9;

            final int[][] fieldArray = new int[pGameField.cellCount][pGameField.cellCount];

            // fill all cells randomly with textures
            for (int y = 0; y < pGameField.cellCount; y++) {
                for (int x = 0; x < pGameField.cellCount; x++) {
                    fieldArray[y][x] = GameWorld.mRandom.nextInt(4);
                }
            }

            pGameField.mCells = GameWorld.world.resources
                    .getGameFieldCells(pFieldName, fieldArray);

            pGameField.mCellSize = pGameField.mCells[0][0].mCellBitmap
                    .getHeight();

            pGameField.mFieldSizePx = pGameField.mCellSize
                    * pGameField.cellCount;

            // create objects
            createFieldObjectsRandomPosition(pGameField, "gras5", 16);
            createFieldObjectsRandomPosition(pGameField, "gras6", 16);
            createFieldObjectsRandomPosition(pGameField, "gras7", 16);
            createFieldObjectsRandomPosition(pGameField, "gras8", 16);
            createFieldObjectsRandomPosition(pGameField, "gras9", 16);

            // create monsters
            createMonstersRandomPositionUnmoveable(pGameField, pGameField.mMonsters, "Eggs", 5, 0);
            // Four Giant Herbal Popos, each with up to 4 extra levels.
            createMonstersRandomPosition(pGameField, pGameField.mMonsters, "Giant Herbal Popo", 4, 4, 14, 14, false);
            // Fat Slick gets up to 3 extra levels and three Giant Herbal Popo children.
            createBossMonsterAndChildrenRandomPosition(pGameField, pGameField.mMonsters, "Fat Slick", 3,
                    "Giant Herbal Popo", 3, 6);
            // create portals
            createPortal(pGameField, 4, 8.5f, "Feline Lawn", 12, 1.5f);
        } else if (pFieldName.equals("Grassland")) {

            // 14 by 14 with base textures 0 to 3.
            pGameField.cellCount = 14;

            final int[][] fieldArray = new int[pGameField.cellCount][pGameField.cellCount];

            // fill all cells randomly with textures
            for (int y = 0; y < pGameField.cellCount; y++) {
                for (int x = 0; x < pGameField.cellCount; x++) {
                    fieldArray[y][x] = GameWorld.mRandom.nextInt(4);
                }
            }

            pGameField.mCells = GameWorld.world.resources
                    .getGameFieldCells(pFieldName, fieldArray);

            pGameField.mCellSize = pGameField.mCells[0][0].mCellBitmap
                    .getHeight();

            pGameField.mFieldSizePx = pGameField.mCellSize
                    * pGameField.cellCount;

            // create objects
            createFieldObjectsRandomPosition(pGameField, "gras1", 30);
            createFieldObjectsRandomPosition(pGameField, "gras2", 25);
            createFieldObjectsRandomPosition(pGameField, "stone2", 8);

            // create monsters
            createMonstersRandomPositionUnmoveable(pGameField, pGameField.mMonsters, "Eggs", 1, 0);
            createMonstersRandomPosition(pGameField, pGameField.mMonsters, "Fungy", 9, 6);
            createBossMonsterAndChildrenRandomPosition(pGameField, pGameField.mMonsters, "Big Fungy Boss",
                    3, "Fungy", 4, 0);

            // create portals
            createPortal(pGameField, 1, 6, "Feline Lawn", 14.5f, 9);
            createPortal(pGameField, 11, 1.3f, "Rocky Valley", 5, 15);
            // The seventh argument picks the "hole1" bitmap instead of the default sign;
            // createPortal also makes the portal flat for that name.
            createPortal(pGameField, 12, 12, "The Fungy Lair", 7.5f, 7, "hole1");
        } else if (pFieldName.equals("The Fungy Lair")) {

            // 14 by 14 with base textures 0 to 3.
            pGameField.cellCount = 14;

            final int[][] fieldArray = new int[pGameField.cellCount][pGameField.cellCount];

            // fill all cells randomly with textures
            for (int y = 0; y < pGameField.cellCount; y++) {
                for (int x = 0; x < pGameField.cellCount; x++) {
                    fieldArray[y][x] = GameWorld.mRandom.nextInt(4);
                }
            }

            pGameField.mCells = GameWorld.world.resources
                    .getGameFieldCells(pFieldName, fieldArray);

            pGameField.mCellSize = pGameField.mCells[0][0].mCellBitmap
                    .getHeight();

            pGameField.mFieldSizePx = pGameField.mCellSize
                    * pGameField.cellCount;

            // create objects
            createFieldObjectsRandomPosition(pGameField, "stone1", 8);
            // Twelve pdl objects, three of each kind, all created flat through the four-argument
            // overload.
            createFieldObjectsRandomPosition(pGameField, "pdl1", 3, true);
            createFieldObjectsRandomPosition(pGameField, "pdl2", 3, true);
            createFieldObjectsRandomPosition(pGameField, "pdl3", 3, true);
            createFieldObjectsRandomPosition(pGameField, "pdl4", 3, true);

            // create monsters
            createMonstersRandomPosition(pGameField, pGameField.mMonsters, "Flamy Fungy", 7, 10, -8, -8, false);
            // Fungevil gets up to 5 extra levels and two Flamy Fungy children.
            createBossMonsterAndChildrenRandomPosition(pGameField, pGameField.mMonsters, "Fungevil", 5,
                    "Flamy Fungy", 2, 10);

            // create portals
            createPortal(pGameField, 7, 7, "Grassland", 11.5f, 12, "holeup1");
            // A second hole leads further down to Stone Pit, landing at (8.5, 8) beside Stone
            // Pit's return portal at (8, 8).
            createPortal(pGameField, 10, 13, "Stone Pit", 8.5f, 8f, "hole1");

        } else if (pFieldName.equals("Stone Pit")) {

            // 16 by 16 with base textures 0 to 3.
            pGameField.cellCount = 16;

            final int[][] fieldArray = new int[pGameField.cellCount][pGameField.cellCount];

            // fill all cells randomly with textures
            for (int y = 0; y < pGameField.cellCount; y++) {
                for (int x = 0; x < pGameField.cellCount; x++) {
                    fieldArray[y][x] = GameWorld.mRandom.nextInt(4);
                }
            }

            pGameField.mCells = GameWorld.world.resources
                    .getGameFieldCells(pFieldName, fieldArray);

            pGameField.mCellSize = pGameField.mCells[0][0].mCellBitmap
                    .getHeight();

            pGameField.mFieldSizePx = pGameField.mCellSize
                    * pGameField.cellCount;

            // create objects
            createFieldObjectsRandomPosition(pGameField, "stone1", 30);
            createFieldObjectsRandomPosition(pGameField, "stone2", 30);
            createFieldObjectsRandomPosition(pGameField, "stone3", 30);
            createFieldObjectsRandomPosition(pGameField, "stone4", 30);

            createFieldObjectsRandomPosition(pGameField, "pdl1", 1, true);
            createFieldObjectsRandomPosition(pGameField, "pdl2", 1, true);
            createFieldObjectsRandomPosition(pGameField, "pdl3", 2, true);
            createFieldObjectsRandomPosition(pGameField, "pdl4", 2, true);

            // create monsters
            createMonstersRandomPosition(pGameField, pGameField.mMonsters, "Rocky Fungy", 8, 5, 0, 0, false);
            // Death Rock is given the Rocky Fungy child name but a child count of 0, so it gets no
            // children; only the count decides whether children are made.
            createBossMonsterAndChildrenRandomPosition(pGameField, pGameField.mMonsters, "Death Rock", 5,
                    "Rocky Fungy", 0, 0);

            // create portals
            createPortal(pGameField, 8, 8, "The Fungy Lair", 10.5f, 13f, "holeup1");

        } else if (pFieldName.equals("Dark Forest")) {

            // 20 by 20, the same size as Desert and the largest field here, with base textures 0
            // to 3.
            pGameField.cellCount = 20;

            final int[][] fieldArray = new int[pGameField.cellCount][pGameField.cellCount];

            // fill all cells randomly with textures
            for (int y = 0; y < pGameField.cellCount; y++) {
                for (int x = 0; x < pGameField.cellCount; x++) {
                    fieldArray[y][x] = GameWorld.mRandom.nextInt(4);
                }
            }

            pGameField.mCells = GameWorld.world.resources
                    .getGameFieldCells(pFieldName, fieldArray);

            pGameField.mCellSize = pGameField.mCells[0][0].mCellBitmap
                    .getHeight();

            pGameField.mFieldSizePx = pGameField.mCellSize
                    * pGameField.cellCount;

            // create objects
            createFieldObjectsRandomPosition(pGameField, "tree4", 35);
            createFieldObjectsRandomPosition(pGameField, "tree5", 40);
            createFieldObjectsRandomPosition(pGameField, "tree6", 30);
            createFieldObjectsRandomPosition(pGameField, "gs1", 9);
            createFieldObjectsRandomPosition(pGameField, "gs2", 6);

            // create monsters
            createMonstersRandomPosition(pGameField, pGameField.mMonsters, "Spook", 9, 6);
            createMonstersRandomPosition(pGameField, pGameField.mMonsters, "Fell Spook", 4, 4, 0, 0, true);
            // Two bosses share this field: Boogoss with five Spook children and Horoboo with eight
            // Fell Spook children. Both start dead.
            createBossMonsterAndChildrenRandomPosition(pGameField, pGameField.mMonsters, "Boogoss", 2,
                    "Spook", 5, -4);
            createBossMonsterAndChildrenRandomPosition(pGameField, pGameField.mMonsters, "Horoboo", 2,
                    "Fell Spook", 8, -8);
            // create portals
            createPortal(pGameField, 1, 5, "The Moor", 12.5f, 7);

        } else if (pFieldName.equals("Rocky Valley")) {

            // 16 by 16 with base textures 0 to 7, a wider random set than the other fields use.
            pGameField.cellCount = 16;

            final int[][] fieldArray = new int[pGameField.cellCount][pGameField.cellCount];

            // fill all cells randomly with textures
            for (int y = 0; y < pGameField.cellCount; y++) {
                for (int x = 0; x < pGameField.cellCount; x++) {
                    fieldArray[y][x] = GameWorld.mRandom.nextInt(8);
                }
            }

            // A 2 by 2 block in rows 0 and 1, columns 9 and 10, with textures 8 to 11. The Lords
            // Castle portal at cell (10, 1.3) stands on this block.
            fieldArray[0][9] = 11;
            fieldArray[0][10] = 10;
            fieldArray[1][9] = 9;
            fieldArray[1][10] = 8;

            pGameField.mCells = GameWorld.world.resources
                    .getGameFieldCells(pFieldName, fieldArray);

            pGameField.mCellSize = pGameField.mCells[0][0].mCellBitmap
                    .getHeight();

            pGameField.mFieldSizePx = pGameField.mCellSize
                    * pGameField.cellCount;

            // create objects
            createFieldObjectsRandomPosition(pGameField, "tree7", 30);
            // 52 trees of two kinds and 7 st1 objects, all at random positions.
            createFieldObjectsRandomPosition(pGameField, "tree8", 22);
            createFieldObjectsRandomPosition(pGameField, "st1", 7);

            // create monsters
            createMonstersRandomPosition(pGameField, pGameField.mMonsters, "Dead Knight", 7, 5, 14, -4, true);
            createMonstersRandomPosition(pGameField, pGameField.mMonsters, "Evil Popo", 3, 5, 0, 0, false);
            // Deadarus gets up to 4 extra levels and five Dead Knight children.
            createBossMonsterAndChildrenRandomPosition(pGameField, pGameField.mMonsters, "Deadarus", 4,
                    "Dead Knight", 5, 5);
            // create NPCs
            createNPC(pGameField, "Adelia", new Point(704, 195, GameWorld.scaleDpi));

            // create portals
            createPortal(pGameField, 5, 15.5f, "Grassland", 11, 1.5f);
            createPortal(pGameField, 10, 1.3f, "Lords Castle", 5, 9);
        } else if (pFieldName.equals("Lords Castle")) {

            // 10 by 10. The base textures are only 0 and 1 before the structure below is written
            // over them.
            pGameField.cellCount = 10;

            final int[][] fieldArray = new int[pGameField.cellCount][pGameField.cellCount];

            // fill all cells randomly with textures
            for (int y = 0; y < pGameField.cellCount; y++) {
                for (int x = 0; x < pGameField.cellCount; x++) {
                    fieldArray[y][x] = GameWorld.mRandom.nextInt(2);
                }
            }

            // Column 9 becomes texture 2 and column 0 texture 3 on every row. The loops run to the
            // literal 10, which equals cellCount here.
            for (int i = 0; i < 10; i++) {
                fieldArray[i][9] = 2;
            }
            for (int i = 0; i < 10; i++) {
                fieldArray[i][0] = 3;
            }

            // A two-column strip down columns 4 and 5, with textures 11 and 10, on all rows. The
            // block written next replaces rows 4 to 7 of it.
            for (int i = 0; i < 10; i++) {
                fieldArray[i][4] = 11;
                fieldArray[i][5] = 10;
            }
            // Fills rows 4 to 7, columns 2 to 7 with 12 or 13. The same loop writes the side
            // columns (11, 10) and the top and bottom rows (20, 21), so the ends of rows 4 and 7
            // change value between passes. Final block after the corner writes below: row 4 reads
            // 19 20 17 16 20 18; rows 5 and 6 read 11, four cells of 12 or 13, then 10; row 7
            // reads 9 21 15 14 21 8.
            for (int x = 2; x < 8; x++) {
                for (int y = 4; y < 8; y++) {
                    int random = GameWorld.mRandom.nextInt(2);
                    fieldArray[y][x] = random + 12;
                    fieldArray[y][2] = 11;
                    fieldArray[y][7] = 10;

                    fieldArray[4][x] = 20;
                    fieldArray[7][x] = 21;
                }
            }
            // These eight writes run after the loop. They fix the four corners and the cells where
            // the column 4 and 5 strip meets the block's top and bottom rows.
            fieldArray[7][7] = 8;
            fieldArray[7][2] = 9;
            fieldArray[4][7] = 18;
            fieldArray[4][2] = 19;
            fieldArray[7][5] = 14;
            fieldArray[7][4] = 15;
            fieldArray[4][5] = 16;
            fieldArray[4][4] = 17;

            pGameField.mCells = GameWorld.world.resources
                    .getGameFieldCells(pFieldName, fieldArray);

            pGameField.mCellSize = pGameField.mCells[0][0].mCellBitmap
                    .getHeight();

            pGameField.mFieldSizePx = pGameField.mCellSize
                    * pGameField.cellCount;

            // create objects
            createFieldObject(pGameField, "castle", 424, 222);
            createFieldObject(pGameField, "tree1", 34, 81);
            createFieldObject(pGameField, "tree1", 64, 92);
            createFieldObject(pGameField, "tree2", 800, 95);
            createFieldObject(pGameField, "tree2", 830, 65);

            createFieldObject(pGameField, "gs1", 260, 730);
            createFieldObject(pGameField, "gs2", 600, 730);

            // create monsters
            createBossMonsterAndChildrenRandomPosition(pGameField, pGameField.mMonsters, "Ragnaroth", 0,
                    null, 0, 0);

            // create portals
            createPortal(pGameField, 5, 9.5f, "Rocky Valley", 10, 1.5f);
        }

    }

    /**
     * Create game field with randomly chosen cell textures
     */
    private static void configureField(final String pFieldName,
                                       GameField pGameField, final int pCellCount, final int pRandomCells) {
        // Does the same four steps as the inline field branches: size, random grid, cells, then
        // pixel sizes. Of the shown branches only Desert calls it. pRandomCells is the exclusive
        // upper bound for texture indices and must be at least 1, because nextInt rejects a bound
        // of 0.
        pGameField.cellCount = pCellCount;

        final int[][] fieldArray = new int[pGameField.cellCount][pGameField.cellCount];

        // fill all cells randomly with textures
        for (int y = 0; y < pGameField.cellCount; y++) {
            for (int x = 0; x < pGameField.cellCount; x++) {
                fieldArray[y][x] = GameWorld.mRandom.nextInt(pRandomCells);
            }
        }

        pGameField.mCells = GameWorld.world.resources.getGameFieldCells(
                pFieldName, fieldArray);

        // As in the inline branches, the size of the first cell's bitmap stands for every cell.
        pGameField.mCellSize = pGameField.mCells[0][0].mCellBitmap.getHeight();

        pGameField.mFieldSizePx = pGameField.mCellSize * pGameField.cellCount;
    }

    /**
     * Configure monsters
     */
    private static void configureMonster(Monster pMonster,
                                         final int pLvRandomizeRange) {

        // Matches the name in one if-else chain and sets level, HP, attack bonus and the five
        // stats, plus defense, size, ghost flag, skills, drops and hit sound where a branch gives
        // them. An unmatched name changes nothing here but still passes through
        // randomizeMonsterLv. Drop keys have to equal createItem's literals, and skill keys are
        // scroll names.
        if (pMonster.mName.equals("Green Plant")) {
            pMonster.mLv = 1;
            pMonster.mHpMax = 15;
            pMonster.mAtkBonus = 20;
            pMonster.mExp = 3;

            // The Green Plant has only 15 HP but a defense bonus of 90 and vitality 500, so almost
            // all of its toughness comes from defense.
            pMonster.mDefByPercentBonus = 90;
            pMonster.mStr = 1;
            pMonster.mVit = 500;
            pMonster.mAgi = 1;
            pMonster.mDex = 20;
            pMonster.mLuk = 10;
            // Fields such as the attack speed bonus are set only by some branches. Monsters whose
            // branch omits them keep what the Monster constructor assigned.
            pMonster.mAspdBonus = 70;
            pMonster.mWspd = 8;
            pMonster.mAtkRange = 110;

            // mDrops maps an item name to a float chance. A second put with the same name replaces
            // the first value rather than adding a second drop.
            pMonster.mDrops.put("Scroll of Casu Ictus", 2f);
            pMonster.mDrops.put("Scroll of Life Thirst", 2f);
            pMonster.mDrops.put("Leaf of Breath", 1f);
            pMonster.mDrops.put("Gold Coin", 0.1f);
            pMonster.mDrops.put("Gold Nuggets", 2f);

        } else if (pMonster.mName.equals("Cocoon")) {
            // The Cocoon has 1000 HP with all five stats at 1, which makes it slow to kill but
            // harmless.
            pMonster.mLv = 1;
            pMonster.mHpMax = 1000;
            pMonster.mAtkBonus = 1;
            pMonster.mExp = 10;
            pMonster.mStr = 1;
            pMonster.mVit = 1;
            pMonster.mAgi = 1;
            pMonster.mDex = 1;
            pMonster.mLuk = 1;
            pMonster.mWspd = 81;
            pMonster.mAtkRange = 110;

            pMonster.mDrops.put("Gold Nuggets", 5f);
            pMonster.mDrops.put("Monster Branch", 4f);
            pMonster.mDrops.put("Scroll of Casu Ictus", 3f);
            pMonster.mDrops.put("Rusty Armor", 1.1f);
            // Every card drop set in this method lies between 0.2 and 0.4, far below the chances
            // of ordinary drops.
            pMonster.mDrops.put("Cocoon Card", 0.3f);
            pMonster.mDrops.put("Gold Coin", 0.1f);

        } else if (pMonster.mName.equals("Eggs")) {
            // Eggs have attack range and wspd 1 and are placed with the unmoveable type. Their
            // drops include Big Heal Potion at 35 and Gold Nuggets at 25.
            pMonster.mLv = 1;
            pMonster.mHpMax = 500;
            pMonster.mAtkBonus = 1;
            pMonster.mExp = 15;
            pMonster.mStr = 1;
            pMonster.mVit = 10;
            pMonster.mAgi = 1;
            pMonster.mDex = 1;
            pMonster.mLuk = 1;
            pMonster.mWspd = 1;
            pMonster.mAtkRange = 1;

            pMonster.mDrops.put("Big Heal Potion", 35f);
            pMonster.mDrops.put("Gold Nuggets", 25f);
            pMonster.mDrops.put("Gold Coin", 1f);
            pMonster.mDrops.put("Egg Card", 0.3f);

        } else if (pMonster.mName.equals("Hard Eggs")) {
            pMonster.mLv = 1;
            pMonster.mHpMax = 800;
            pMonster.mAtkBonus = 1;
            pMonster.mExp = 20;
            // Hard Eggs add a defense bonus of 30 and 45 vitality over plain Eggs, and drop Stone
            // of Vitality.
            pMonster.mDefByPercentBonus = 30;

            pMonster.mStr = 1;
            pMonster.mVit = 45;
            pMonster.mAgi = 1;
            pMonster.mDex = 1;
            pMonster.mLuk = 1;
            pMonster.mWspd = 1;
            pMonster.mAtkRange = 1;

            pMonster.mDrops.put("Gold Nuggets", 15f);
            pMonster.mDrops.put("Stone of Vitality", 5f);
            pMonster.mDrops.put("Gold Coin", 0.5f);
            pMonster.mDrops.put("Hard Egg Card", 0.3f);

        } else if (pMonster.mName.equals("Snake Egg")) {
            pMonster.mLv = 1;
            pMonster.mHpMax = 1200;
            pMonster.mAtkBonus = 1;
            // Snake Eggs have the most HP of the egg kinds at 1200 and a defense bonus of 20.
            pMonster.mExp = 25;
            pMonster.mDefByPercentBonus = 20;

            pMonster.mStr = 1;
            pMonster.mVit = 10;
            pMonster.mAgi = 1;
            pMonster.mDex = 1;
            pMonster.mLuk = 1;
            pMonster.mWspd = 1;
            pMonster.mAtkRange = 1;

            pMonster.mDrops.put("Gold Nuggets", 33f);
            pMonster.mDrops.put("Scroll of Provoke", 1.5f);
            pMonster.mDrops.put("Stone of Strength", 0.3f);
            pMonster.mDrops.put("Snake Egg Card", 0.3f);

        } else if (pMonster.mName.equals("Popo")) {
            // The Popo is the weakest roaming monster: level 1, 35 HP and exp 2 before any level
            // roll.
            pMonster.mLv = 1;
            pMonster.mHpMax = 35;
            pMonster.mAtkBonus = 13;
            pMonster.mExp = 2;

            pMonster.mStr = 5;
            pMonster.mVit = 1;
            pMonster.mAgi = 6;
            pMonster.mDex = 3;
            pMonster.mLuk = 3;
            pMonster.mWspd = 80;
            pMonster.mAtkRange = 45;

            pMonster.mDrops.put("Heal Potion", 15f);
            pMonster.mDrops.put("Wooden Stick", 3f);
            pMonster.mDrops.put("Scroll of Double Strikes", 3f);
            pMonster.mDrops.put("Kitchen Knife", 2f);
            pMonster.mDrops.put("Accuracy Gem", 2f);
            pMonster.mDrops.put("Stone of Luck", 1.5f);
            pMonster.mDrops.put("Slimy Armor", 0.5f);
            pMonster.mDrops.put("Popo Card", 0.3f);

            // Hit sounds are shared per family: every Popo-type monster here uses HIT_POPO.
            pMonster.mSoundHit = Sound.HIT_POPO;

        } else if (pMonster.mName.equals("Angry Popo")) {
            pMonster.mLv = 5;
            pMonster.mHpMax = 120;
            pMonster.mAtkBonus = 16;
            pMonster.mExp = 5;

            pMonster.mStr = 10;
            pMonster.mVit = 1;
            pMonster.mAgi = 21;
            pMonster.mDex = 6;
            pMonster.mLuk = 7;
            pMonster.mWspd = 95;
            pMonster.mAtkRange = 50;

            // skillChances maps a scroll name to an integer chance; the Angry Popo uses Double
            // Strikes at 9.
            pMonster.skillChances.put("Scroll of Double Strikes", 9);

            pMonster.mDrops.put("Heal Potion", 25f);
            pMonster.mDrops.put("Scroll of Double Strikes", 3.5f);
            pMonster.mDrops.put("Stone of Luck", 3f);
            pMonster.mDrops.put("Fallacy Gem", 2f);
            pMonster.mDrops.put("Big Knife", 2f);
            pMonster.mDrops.put("Angry Popo Card", 0.2f);

            pMonster.mSoundHit = Sound.HIT_POPO;

        } else if (pMonster.mName.equals("Popo Boss")) {
            // The Popo Boss is the first boss, with level 8, 4000 HP and exp 500 before its roll
            // of up to 3 levels.
            pMonster.mLv = 8;
            pMonster.mHpMax = 4000;
            pMonster.mAtkBonus = 30;
            pMonster.mExp = 500;

            pMonster.mStr = 21;
            pMonster.mVit = 5;
            pMonster.mAgi = 23;
            pMonster.mDex = 19;
            pMonster.mLuk = 18;
            pMonster.mWspd = 65;
            pMonster.mAtkRange = 70;

            // A 30 by 30 size bump, second only to Deadarus's 46 by 30 among the sizes set in this
            // method.
            pMonster.setAdditionalSize(30, 30);

            // Set to false explicitly. Fell Spook, Horoboo, Dead Knight and Deadarus are the
            // branches that set it to true.
            pMonster.mIsGhost = false;

            // Two skill entries, so two scroll names become keys in this boss's skillChances.
            pMonster.skillChances.put("Scroll of Bash", 4);
            pMonster.skillChances.put("Scroll of Magnus Strikes", 8);

            pMonster.mDrops.put("Big Heal Potion", 90f);
            pMonster.mDrops.put("Stone of Luck", 80f);
            pMonster.mDrops.put("Scroll of Magnus Strikes", 70f);
            pMonster.mDrops.put("Crystal Piece", 65f);
            pMonster.mDrops.put("Quick Silver Dagger", 27f);
            pMonster.mDrops.put("Popo Boss Doll", 25f);
            pMonster.mDrops.put("Ring of Double Strikes", 20f);
            pMonster.mDrops.put("Slimy Armor", 15f);
            pMonster.mDrops.put("Gold Coin", 5f);
            pMonster.mDrops.put("Popo Boss Card", 0.4f);

            pMonster.mSoundHit = Sound.HIT_POPO;

        } else if (pMonster.mName.equals("Minu")) {
            // Minu at level 10 has the highest base wspd of the early monsters at 130.
            pMonster.mLv = 10;
            pMonster.mHpMax = 340;
            pMonster.mAtkBonus = 28;
            pMonster.mExp = 13;

            pMonster.mStr = 19;
            pMonster.mVit = 9;
            pMonster.mAgi = 25;
            pMonster.mDex = 9;
            pMonster.mLuk = 5;
            pMonster.mWspd = 130;
            pMonster.mAtkRange = 70;

            pMonster.skillChances.put("Scroll of Bash", 8);
            pMonster.skillChances.put("Scroll of Magnus Strikes", 3);

            pMonster.mDrops.put("Scroll of Bash", 3.5f);
            pMonster.mDrops.put("Scroll of Magnus Strikes", 3f);
            pMonster.mDrops.put("Stone of Agility", 2f);
            pMonster.mDrops.put("Farmer's Sword", 1.5f);
            pMonster.mDrops.put("Minu Card", 0.2f);

            pMonster.mSoundHit = Sound.HIT_MINU;

        } else if (pMonster.mName.equals("Minuris")) {
            // Minuris has 14000 HP and exp 2100; its Bash chance of 22 is far above the 8 of its
            // Minu children.
            pMonster.mLv = 13;
            pMonster.mHpMax = 14000;
            pMonster.mAtkBonus = 39;
            pMonster.mExp = 2100;

            pMonster.mStr = 29;
            pMonster.mVit = 10;
            pMonster.mAgi = 44;
            pMonster.mDex = 21;
            pMonster.mLuk = 19;
            pMonster.mWspd = 135;
            pMonster.mAtkRange = 90;

            pMonster.skillChances.put("Scroll of Bash", 22);
            pMonster.skillChances.put("Scroll of Magnus Strikes", 4);

            pMonster.mDrops.put("Scroll of Bash", 65f);
            pMonster.mDrops.put("Scroll of Magnus Strikes", 60f);
            pMonster.mDrops.put("Crystal Piece", 50f);
            pMonster.mDrops.put("Stone of Agility", 25f);
            pMonster.mDrops.put("Minuris Doll", 20f);
            pMonster.mDrops.put("Agile Sword of Minuris", 17f);
            pMonster.mDrops.put("Eye of Minuris", 16f);
            pMonster.mDrops.put("Claw of Minuris", 13f);
            pMonster.mDrops.put("Ring of Magnus", 11f);
            pMonster.mDrops.put("Minuris Card", 0.4f);

            pMonster.mSoundHit = Sound.HIT_MINU;

        } else if (pMonster.mName.equals("Snake")) {
            pMonster.mLv = 13;
            pMonster.mHpMax = 590;
            pMonster.mAtkBonus = 27;
            pMonster.mExp = 22;

            pMonster.mStr = 12;
            pMonster.mVit = 10;
            pMonster.mAgi = 33;
            pMonster.mDex = 8;
            pMonster.mLuk = 5;
            pMonster.mWspd = 70;
            pMonster.mAtkRange = 50;
            // The Snake adds an attack speed bonus of 22 on top of agility 33.
            pMonster.mAspdBonus = 22;

            pMonster.skillChances.put("Scroll of Double Strikes", 9);

            pMonster.mDrops.put("Snake Club", 0.7f);
            pMonster.mDrops.put("Snake Card", 0.2f);

            pMonster.mSoundHit = Sound.HIT_SNAKE;

        } else if (pMonster.mName.equals("Snake Lord")) {
            // The Snake Lord has 111000 HP and exp 109800, with agility 120, the highest base
            // agility set here.
            pMonster.mLv = 40;
            pMonster.mHpMax = 111000;
            pMonster.mAtkBonus = 117;
            pMonster.mExp = 109800;

            pMonster.mStr = 31;
            pMonster.mVit = 42;
            pMonster.mAgi = 120;
            pMonster.mDex = 40;
            pMonster.mLuk = 33;
            pMonster.mWspd = 100;
            pMonster.mAtkRange = 85;
            pMonster.mAspdBonus = 5;

            // A 10 by 10 size bump, the same as Fat Slick's width and Ragnaroth's size.
            pMonster.setAdditionalSize(10, 10);

            pMonster.skillChances.put("Scroll of Double Strikes", 22);

            pMonster.mDrops.put("Crystal Piece", 55f);
            pMonster.mDrops.put("Snake Lord Doll", 20f);
            pMonster.mDrops.put("Deadly Branch", 17f);
            pMonster.mDrops.put("Snake Lord Card", 0.4f);

            pMonster.mSoundHit = Sound.HIT_SNAKE;

        } else if (pMonster.mName.equals("Herbal Popo")) {
            pMonster.mLv = 17;
            pMonster.mHpMax = 761;
            pMonster.mAtkBonus = 32;
            pMonster.mExp = 34;

            pMonster.mStr = 21;
            pMonster.mVit = 22;
            pMonster.mAgi = 1;
            pMonster.mDex = 20;
            pMonster.mLuk = 11;
            pMonster.mWspd = 100;
            pMonster.mAtkRange = 52;

            pMonster.skillChances.put("Scroll of Life Thirst", 15);

            pMonster.mDrops.put("Big Heal Potion", 25f);
            pMonster.mDrops.put("Heal Potion", 12f);
            pMonster.mDrops.put("Leaf of Breath", 4f);
            pMonster.mDrops.put("Stone of Luck", 4f);
            pMonster.mDrops.put("Green Sword of Life", 1.5f);
            pMonster.mDrops.put("Scroll of Life Thirst", 1.5f);
            pMonster.mDrops.put("Herbal Popo Card", 0.2f);

            pMonster.mSoundHit = Sound.HIT_POPO;

        } else if (pMonster.mName.equals("Giant Herbal Popo")) {
            pMonster.mLv = 22;
            pMonster.mHpMax = 1290;
            pMonster.mAtkBonus = 99;
            pMonster.mExp = 69;

            pMonster.mStr = 58;
            pMonster.mVit = 10;
            pMonster.mAgi = 1;
            pMonster.mDex = 9;
            pMonster.mLuk = 7;
            pMonster.mWspd = 80;
            pMonster.mAtkRange = 63;
            // Negative attack speed bonuses such as -13 are stored as given; randomizeMonsterLv
            // does not scale this field.
            pMonster.mAspdBonus = -13;

            pMonster.skillChances.put("Scroll of Magnus Strikes", 16);

            pMonster.mDrops.put("Big Heal Potion", 33f);
            pMonster.mDrops.put("Leaf of Breath", 5f);
            pMonster.mDrops.put("Ametrin", 2.2f);
            pMonster.mDrops.put("Giant Herbal Popo Card", 0.2f);

            pMonster.mSoundHit = Sound.HIT_POPO;

        } else if (pMonster.mName.equals("Fat Slick")) {
            pMonster.mLv = 27;
            pMonster.mHpMax = 59200;
            pMonster.mAtkBonus = 225;
            pMonster.mExp = 20000;

            pMonster.mStr = 79;
            pMonster.mVit = 25;
            pMonster.mAgi = 1;
            pMonster.mDex = 33;
            pMonster.mLuk = 14;
            pMonster.mWspd = 65;
            pMonster.mAtkRange = 85;
            pMonster.mAspdBonus = -18;

            // Fat Slick grows 10 wide and only 6 high.
            pMonster.setAdditionalSize(10, 6);

            pMonster.skillChances.put("Scroll of Life Thirst", 22);

            pMonster.mDrops.put("Big Heal Potion", 50f);
            pMonster.mDrops.put("Leaf of Breath", 50f);
            pMonster.mDrops.put("Crystal Piece", 25f);
            pMonster.mDrops.put("Erratic Pain", 21f);
            pMonster.mDrops.put("Fat Slick Doll", 20f);
            pMonster.mDrops.put("Ring of Life", 17f);
            pMonster.mDrops.put("Fat Slick Card", 0.4f);

            pMonster.mSoundHit = Sound.HIT_POPO;

        } else if (pMonster.mName.equals("Vita")) {
            pMonster.mLv = 20;
            pMonster.mHpMax = 1350;
            pMonster.mAtkBonus = 40;
            pMonster.mExp = 49;
            // The Vita adds a defense bonus of 15 and has vitality 51.
            pMonster.mDefByPercentBonus = 15;

            pMonster.mStr = 21;
            pMonster.mVit = 51;
            pMonster.mAgi = 1;
            pMonster.mDex = 20;
            pMonster.mLuk = 6;
            pMonster.mWspd = 150;
            pMonster.mAtkRange = 62;

            pMonster.skillChances.put("Scroll of Vital Strikes", 5);

            pMonster.mDrops.put("Big Heal Potion", 15f);
            pMonster.mDrops.put("Scroll of Vital Strikes", 4.5f);
            pMonster.mDrops.put("Stone of Vitality", 2f);
            pMonster.mDrops.put("Sword of the Guard", 0.9f);
            pMonster.mDrops.put("Vita Card", 0.2f);

            pMonster.mSoundHit = Sound.HIT_VITA;

        } else if (pMonster.mName.equals("Vitress")) {
            pMonster.mLv = 24;
            pMonster.mHpMax = 50000;
            pMonster.mAtkBonus = 67;
            pMonster.mExp = 14600;
            pMonster.mDefByPercentBonus = 40;

            pMonster.mStr = 34;
            pMonster.mVit = 75;
            pMonster.mAgi = 1;
            pMonster.mDex = 25;
            pMonster.mLuk = 23;
            pMonster.mWspd = 130;
            pMonster.mAtkRange = 85;

            // Vitress keeps Vital Strikes at 14, almost three times the 5 of its Vita children.
            pMonster.skillChances.put("Scroll of Vital Strikes", 14);

            pMonster.mDrops.put("Scroll of Vital Strikes", 90f);
            pMonster.mDrops.put("Stone of Vitality", 80f);
            pMonster.mDrops.put("Crystal Piece", 75f);
            pMonster.mDrops.put("Sword of the Defender", 30f);
            pMonster.mDrops.put("Vitress Doll", 20f);
            pMonster.mDrops.put("Steel Armor", 23f);
            pMonster.mDrops.put("Gold Coin", 6f);
            pMonster.mDrops.put("Vitress Card", 0.4f);

            pMonster.mSoundHit = Sound.HIT_VITA;

        } else if (pMonster.mName.equals("Fungy")) {
            pMonster.mLv = 26;
            pMonster.mHpMax = 2200;
            pMonster.mAtkBonus = 48;
            pMonster.mExp = 90;

            pMonster.mStr = 24;
            pMonster.mVit = 3;
            pMonster.mAgi = 46;
            pMonster.mDex = 17;
            pMonster.mLuk = 1;
            pMonster.mWspd = 125;
            pMonster.mAtkRange = 65;

            // The Fungy uses Critical Strikes at 23, the same chance as the Big Fungy Boss and the
            // Flamy Fungy.
            pMonster.skillChances.put("Scroll of Critical Strikes", 23);

            pMonster.mDrops.put("Big Heal Potion", 5f);
            pMonster.mDrops.put("Scroll of Critical Strikes", 2.5f);
            pMonster.mDrops.put("Stone of Dexterity", 2f);
            pMonster.mDrops.put("Fury Club", 1f);
            pMonster.mDrops.put("Old Mystic Box", 0.3f);
            pMonster.mDrops.put("Fungy Card", 0.2f);

            pMonster.mSoundHit = Sound.HIT_FUNGY;

        } else if (pMonster.mName.equals("Big Fungy Boss")) {
            pMonster.mLv = 29;
            pMonster.mHpMax = 29250;
            pMonster.mAtkBonus = 77;
            pMonster.mExp = 36900;

            pMonster.mStr = 30;
            pMonster.mVit = 1;
            pMonster.mAgi = 72;
            pMonster.mDex = 40;
            pMonster.mLuk = 15;
            pMonster.mAspdBonus = 5;
            pMonster.mWspd = 145;
            pMonster.mAtkRange = 70;

            pMonster.skillChances.put("Scroll of Critical Strikes", 23);
            pMonster.skillChances.put("Scroll of Magnus Strikes", 5);
            pMonster.skillChances.put("Scroll of Casu Ictus", 3);

            pMonster.mDrops.put("Scroll of Critical Strikes", 93f);
            pMonster.mDrops.put("Big Heal Potion", 75f);
            pMonster.mDrops.put("Stone of Dexterity", 65f);
            pMonster.mDrops.put("Crystal Piece", 28f);
            pMonster.mDrops.put("Big Fungy Boss Doll", 20f);
            pMonster.mDrops.put("Spiky Skin", 21f);
            pMonster.mDrops.put("Deadly Dagger", 12f);
            pMonster.mDrops.put("Old Mystic Box", 11f);
            pMonster.mDrops.put("Big Fungy Boss Card", 0.4f);

            pMonster.mSoundHit = Sound.HIT_FUNGY;

        } else if (pMonster.mName.equals("Flamy Fungy")) {
            // The Flamy Fungy repeats the Fungy's five stats, wspd and range, and differs in
            // level, HP, attack bonus, exp, skills and drops.
            pMonster.mLv = 30;
            pMonster.mHpMax = 3200;
            pMonster.mAtkBonus = 88;
            pMonster.mExp = 136;

            pMonster.mStr = 24;
            pMonster.mVit = 3;
            pMonster.mAgi = 46;
            pMonster.mDex = 17;
            pMonster.mLuk = 1;
            pMonster.mWspd = 125;
            pMonster.mAtkRange = 65;

            pMonster.skillChances.put("Scroll of Critical Strikes", 23);
            pMonster.skillChances.put("Scroll of Bash", 5);

            pMonster.mDrops.put("Scroll of Critical Strikes", 3.5f);
            pMonster.mDrops.put("Ring of Bash", 0.7f);
            pMonster.mDrops.put("Flamy Fungy Card", 0.2f);

            pMonster.mSoundHit = Sound.HIT_FUNGY;

        } else if (pMonster.mName.equals("Fungevil")) {
            pMonster.mLv = 35;
            pMonster.mHpMax = 47150;
            pMonster.mAtkBonus = 120;
            pMonster.mExp = 67200;

            pMonster.mStr = 42;
            pMonster.mVit = 13;
            pMonster.mAgi = 83;
            pMonster.mDex = 3;
            pMonster.mLuk = 3;
            // Fungevil is the only monster here given mCritRateBonus, set to 100.
            pMonster.mCritRateBonus = 100;
            pMonster.mWspd = 180;
            pMonster.mAtkRange = 80;

            pMonster.skillChances.put("Scroll of Magnus Strikes", 10);

            pMonster.mDrops.put("Scroll of Critical Strikes", 93f);
            pMonster.mDrops.put("Big Heal Potion", 85f);
            pMonster.mDrops.put("Crystal Piece", 35f);
            pMonster.mDrops.put("Titan's Plate", 27f);
            pMonster.mDrops.put("Fungevil Doll", 20f);
            pMonster.mDrops.put("Fungevil Card", 0.4f);

            pMonster.mSoundHit = Sound.HIT_FUNGY;

        } else if (pMonster.mName.equals("Spook")) {
            // The Spook has 4500 HP and strength 49, and it is not marked as a ghost.
            pMonster.mLv = 32;
            pMonster.mHpMax = 4500;
            pMonster.mAtkBonus = 67;
            pMonster.mExp = 166;

            pMonster.mStr = 49;
            pMonster.mVit = 1;
            pMonster.mAgi = 45;
            pMonster.mDex = 25;
            pMonster.mLuk = 25;
            pMonster.mWspd = 110;
            pMonster.mAtkRange = 60;

            pMonster.skillChances.put("Scroll of Casu Ictus", 4);

            pMonster.mDrops.put("Gold Nuggets", 12f);
            pMonster.mDrops.put("Scroll of Casu Ictus", 3f);
            pMonster.mDrops.put("Old Mystic Box", 0.5f);
            pMonster.mDrops.put("Brutal Axe", 0.5f);
            pMonster.mDrops.put("Spook Card", 0.2f);

            pMonster.mSoundHit = Sound.HIT_SPOOK;

        } else if (pMonster.mName.equals("Boogoss")) {
            pMonster.mLv = 34;
            pMonster.mHpMax = 53000;
            pMonster.mAtkBonus = 125;
            pMonster.mExp = 60900;
            pMonster.mDefByPercentBonus = 20;

            pMonster.mStr = 65;
            pMonster.mVit = 15;
            pMonster.mAgi = 76;
            pMonster.mDex = 31;
            pMonster.mLuk = 20;
            pMonster.mWspd = 95;
            pMonster.mAtkRange = 90;

            pMonster.skillChances.put("Scroll of Casu Ictus", 7);
            pMonster.skillChances.put("Scroll of Magnus Strikes", 14);

            pMonster.mDrops.put("Crystal Piece", 90f);
            pMonster.mDrops.put("Old Mystic Box", 40f);
            pMonster.mDrops.put("Boogoss Doll", 20f);
            pMonster.mDrops.put("Golden Mace", 15f);
            pMonster.mDrops.put("Gold Coin", 10f);
            pMonster.mDrops.put("Boogoss Card", 0.4f);

            pMonster.mSoundHit = Sound.HIT_SPOOK;

        } else if (pMonster.mName.equals("Fell Spook")) {
            pMonster.mLv = 37;
            pMonster.mHpMax = 6050;
            pMonster.mAtkBonus = 58;
            pMonster.mExp = 273;

            pMonster.mStr = 45;
            pMonster.mVit = 14;
            pMonster.mAgi = 71;
            pMonster.mDex = 25;
            pMonster.mLuk = 29;
            pMonster.mWspd = 120;
            pMonster.mAtkRange = 60;

            // The Fell Spook is flagged as a ghost, unlike the plain Spook.
            pMonster.mIsGhost = true;

            pMonster.skillChances.put("Scroll of Casu Ictus", 6);

            pMonster.mDrops.put("Old Mystic Box", 1f);
            pMonster.mDrops.put("Ring of Casu Ictus", 1f);
            pMonster.mDrops.put("Gold Coin", 0.5f);
            pMonster.mDrops.put("Fell Spook Card", 0.2f);

            pMonster.mSoundHit = Sound.HIT_SPOOK;

        } else if (pMonster.mName.equals("Horoboo")) {
            pMonster.mLv = 39;
            pMonster.mHpMax = 67000;
            pMonster.mAtkBonus = 141;
            pMonster.mExp = 99600;
            pMonster.mDefByPercentBonus = 20;

            pMonster.mStr = 53;
            pMonster.mVit = 45;
            pMonster.mAgi = 105;
            pMonster.mDex = 22;
            pMonster.mLuk = 38;
            pMonster.mWspd = 90;
            pMonster.mAtkRange = 90;

            // Horoboo grows only 4 by 4.
            pMonster.setAdditionalSize(4, 4);

            pMonster.mIsGhost = true;

            pMonster.skillChances.put("Scroll of Casu Ictus", 8);
            pMonster.skillChances.put("Scroll of Magnus Strikes", 19);
            pMonster.skillChances.put("Scroll of Double Strikes", 10);

            pMonster.mDrops.put("Crystal Piece", 75f);
            pMonster.mDrops.put("Horoboo Doll", 20f);
            pMonster.mDrops.put("Ghostly Slaughterer", 13f);
            pMonster.mDrops.put("Gold Coin", 10f);
            pMonster.mDrops.put("Speed Potion", 5f);
            pMonster.mDrops.put("Horoboo Card", 0.4f);

            pMonster.mSoundHit = Sound.HIT_SPOOK;

        } else if (pMonster.mName.equals("Dead Knight")) {
            pMonster.mLv = 40;
            pMonster.mHpMax = 8300;
            pMonster.mAtkBonus = 121;
            pMonster.mExp = 466;
            pMonster.mDefByPercentBonus = 25;

            pMonster.mStr = 50;
            pMonster.mVit = 49;
            pMonster.mAgi = 55;
            pMonster.mDex = 43;
            pMonster.mLuk = 20;
            pMonster.mWspd = 120;
            pMonster.mAtkRange = 75;

            // Dead Knight and Deadarus set no mSoundHit, so they keep whatever value the Monster
            // constructor left.
            pMonster.mIsGhost = true;

            pMonster.skillChances.put("Scroll of Double Strikes", 21);
            pMonster.skillChances.put("Scroll of Mighty Bash", 5);

            pMonster.mDrops.put("Scroll of Mighty Bash", 3.5f);
            pMonster.mDrops.put("Stone of Strength", 2f);
            pMonster.mDrops.put("Dark Sword", 0.9f);
            pMonster.mDrops.put("Dead Knight Card", 0.2f);

        } else if (pMonster.mName.equals("Deadarus")) {
            pMonster.mLv = 44;
            pMonster.mHpMax = 97000;
            pMonster.mAtkBonus = 150;
            pMonster.mExp = 162000;
            pMonster.mDefByPercentBonus = 35;

            pMonster.mStr = 71;
            pMonster.mVit = 110;
            pMonster.mAgi = 32;
            pMonster.mDex = 52;
            pMonster.mLuk = 35;
            pMonster.mWspd = 105;
            pMonster.mAtkRange = 100;

            // At 46 by 30, the largest size bump in this method.
            pMonster.setAdditionalSize(46, 30);

            pMonster.mIsGhost = true;

            pMonster.skillChances.put("Scroll of Mighty Bash", 20);

            pMonster.mDrops.put("Crystal Piece", 95f);
            pMonster.mDrops.put("Scroll of Mighty Bash", 94f);
            pMonster.mDrops.put("Stone of Strength", 88f);
            pMonster.mDrops.put("Speed Potion", 50f);
            pMonster.mDrops.put("Gold Coin", 25f);
            // The key is spelled "Ring of Maghty Bash" to match the createItem branch, so any
            // change to the spelling has to be made in both places.
            pMonster.mDrops.put("Ring of Maghty Bash", 24f);
            pMonster.mDrops.put("Bloody Sword", 21f);
            pMonster.mDrops.put("Deadarus Doll", 20f);
            pMonster.mDrops.put("Deadarus Card", 0.4f);

        } else if (pMonster.mName.equals("Evil Popo")) {
            pMonster.mLv = 45;
            pMonster.mHpMax = 13600;
            // The Evil Popo's attack bonus of 366 is the highest of any non-boss here, with
            // strength 99 but agility 1.
            pMonster.mAtkBonus = 366;
            pMonster.mExp = 694;

            pMonster.mStr = 99;
            pMonster.mVit = 1;
            pMonster.mAgi = 1;
            pMonster.mDex = 10;
            pMonster.mLuk = 15;
            pMonster.mWspd = 120;
            pMonster.mAtkRange = 48;

            pMonster.skillChances.put("Scroll of Double Strikes", 11);
            pMonster.skillChances.put("Scroll of Critical Strikes", 11);

            pMonster.mDrops.put("Big Heal Potion", 70f);
            pMonster.mDrops.put("Monster Branch", 10f);
            pMonster.mDrops.put("Speed Potion", 1f);
            pMonster.mDrops.put("Evil Popo Card", 0.2f);

            pMonster.mSoundHit = Sound.HIT_POPO;

        } else if (pMonster.mName.equals("Rocky Fungy")) {
            pMonster.mLv = 50;
            pMonster.mHpMax = 14500;
            pMonster.mAtkBonus = 257;
            pMonster.mExp = 962;

            pMonster.mStr = 70;
            pMonster.mVit = 170;
            pMonster.mAgi = 20;
            pMonster.mDex = 99;
            pMonster.mLuk = 35;
            // The Rocky Fungy has wspd 6 and an attack speed bonus of -10, with a defense bonus of
            // 80 and vitality 170.
            pMonster.mWspd = 6;
            pMonster.mAspdBonus = -10;

            pMonster.mAtkRange = 90;

            pMonster.mDefByPercentBonus = 80;

            pMonster.skillChances.put("Scroll of Bash", 13);

            pMonster.mDrops.put("Big Heal Potion", 6f);
            pMonster.mDrops.put("Ring of Bash", 1.7f);
            pMonster.mDrops.put("Rocky Fungy Card", 0.2f);

            pMonster.mSoundHit = Sound.HIT_FUNGY;

        } else if (pMonster.mName.equals("Death Rock")) {
            pMonster.mLv = 55;
            // Death Rock has 201500 HP, exceeded only by Ragnaroth.
            pMonster.mHpMax = 201500;
            pMonster.mAtkBonus = 468;
            pMonster.mExp = 466200;

            pMonster.mStr = 75;
            pMonster.mVit = 200;
            pMonster.mAgi = 1;
            pMonster.mDex = 130;
            pMonster.mLuk = 1;
            pMonster.mWspd = 25;
            pMonster.mAspdBonus = -10;

            pMonster.mAtkRange = 100;

            // A defense bonus of 95, the highest set anywhere in this method.
            pMonster.mDefByPercentBonus = 95;

            // Only the width grows, by 10; the added height is 0.
            pMonster.setAdditionalSize(10, 0);

            pMonster.skillChances.put("Scroll of Vital Strikes", 10);

            pMonster.mDrops.put("Crystal Piece", 70f);
            pMonster.mDrops.put("Scroll of Life Thirst", 50f);
            pMonster.mDrops.put("Hard Plate", 40f);
            pMonster.mDrops.put("Death Rock Doll", 20f);
            pMonster.mDrops.put("Death Rock Card", 0.4f);

            pMonster.mSoundHit = Sound.HIT_FUNGY;

        } else if (pMonster.mName.equals("Ragnaroth")) {
            pMonster.mLv = 50;
            // Ragnaroth has the most HP (242000) and exp (500000) of any configured monster.
            pMonster.mHpMax = 242000;
            pMonster.mAtkBonus = 295;
            pMonster.mExp = 500000;
            pMonster.mDefByPercentBonus = 55;

            pMonster.mStr = 113;
            pMonster.mVit = 71;
            pMonster.mAgi = 105;
            pMonster.mDex = 121;
            pMonster.mLuk = 55;
            pMonster.mWspd = 195;
            pMonster.mAtkRange = 80;

            pMonster.setAdditionalSize(10, 10);

            // Five skill entries, more than any other monster in this method.
            pMonster.skillChances.put("Scroll of Casu Ictus", 5);
            pMonster.skillChances.put("Scroll of Bash", 10);
            pMonster.skillChances.put("Scroll of Life Thirst", 10);
            pMonster.skillChances.put("Scroll of Critical Strikes", 10);
            pMonster.skillChances.put("Scroll of Mighty Bash", 10);

            // Four drops at chance 100 and the five stat stones at 50, the most drop entries of
            // any monster.
            pMonster.mDrops.put("Gold Coin", 100f);
            pMonster.mDrops.put("Big Heal Potion", 100f);
            pMonster.mDrops.put("Leaf of Breath", 100f);
            pMonster.mDrops.put("Crystal Piece", 100f);

            pMonster.mDrops.put("Stone of Strength", 50f);
            pMonster.mDrops.put("Stone of Vitality", 50f);
            pMonster.mDrops.put("Stone of Agility", 50f);
            pMonster.mDrops.put("Stone of Dexterity", 50f);
            pMonster.mDrops.put("Stone of Luck", 50f);

            pMonster.mDrops.put("Emblem of Ragnaroth", 41f);
            pMonster.mDrops.put("Ragnaroth Doll", 20f);
            pMonster.mDrops.put("Sword of Ragnaroth", 20f);
            pMonster.mDrops.put("Ragnaroth Card", 0.3f);

        }

        // Runs after the name branch so it scales that monster's base values. Called first, the
        // branch would overwrite the scaled numbers.
        randomizeMonsterLv(pMonster, pLvRandomizeRange);
    }

    /**
     * Randomize the monster lv
     *
     * @param pMonster
     * @param pRandomizeRange maximum number of levels randomly added to the monster
     */
    private static void randomizeMonsterLv(Monster pMonster,
                                           final int pRandomizeRange) {

        // A range of 0 leaves the monster untouched. The range must not be negative, since nextInt
        // needs a positive bound.
        if (pRandomizeRange != 0) {

            // nextInt(range + 1) makes the range inclusive: range 4 gives 0 to 4 extra levels.
            final int rlv = GameWorld.mRandom.nextInt(pRandomizeRange + 1);
            float multiplicator = 1;

            // Each extra level adds 10 percent: a roll of 3 gives 1.3 and a roll of 10 gives 2.0.
            if (rlv != 0) {
                multiplicator += rlv / 10f;
            }

            // The level grows by the roll itself, not by the multiplier.
            pMonster.mLv += rlv;

            // HP and attack bonus are multiplied and rounded to the nearest whole number.
            pMonster.mHpMax = Math.round(pMonster.mHpMax * multiplicator);
            pMonster.mAtkBonus = Math
                    .round(pMonster.mAtkBonus * multiplicator);
            // The offset of 8 makes small exp values grow faster than plain scaling. Popo exp 2
            // with a roll of 4 gives (2 + 8) * 1.4 - 8 = 6 instead of round(2.8) = 3.
            pMonster.mExp = Math
                    .round((pMonster.mExp + 8) * multiplicator - 8);

            // The five stats scale too. Defense bonus, attack speed bonus, wspd, attack range,
            // skills and drops are left as configured.
            pMonster.mStr = Math.round(pMonster.mStr * multiplicator);
            pMonster.mVit = Math.round(pMonster.mVit * multiplicator);
            pMonster.mAgi = Math.round(pMonster.mAgi * multiplicator);
            pMonster.mDex = Math.round(pMonster.mDex * multiplicator);
            pMonster.mLuk = Math.round(pMonster.mLuk * multiplicator);
        }
    }

    /**
     * Configure knight base stats
     */
    public static void configurePlayer(Player pPlayer) {

        // Only the name "Knight" is configured; any other name leaves the player unchanged. The
        // branch resets exp to 0, current HP to 200, all five stats to 1 and attack range to 80.
        if (pPlayer.mName.equals("Knight")) {

            // stats
            pPlayer.mExp = 0;
            pPlayer.mHpIs = 200;
            pPlayer.mStr = 1;
            pPlayer.mVit = 1;
            pPlayer.mAgi = 1;
            pPlayer.mDex = 1;
            pPlayer.mLuk = 1;
            pPlayer.mAtkRange = 80;
        }
    }

    /**
     * Create a field object at a fixed position
     */
    private static void createFieldObject(GameField pGameField, String pObjectName,
                                          float x, float y) {
        // The four-argument form is the same as the five-argument one with flat set to false.
        createFieldObject(pGameField, pObjectName, x, y, false);
    }

    private static void createFieldObject(GameField pGameField, String pObjectName,
                                          float x, float y, boolean pFlat) {
        // The object name doubles as the bitmap resource key.
        final Bitmap bitmap = GameWorld.world.resources
                .loadBitmapFromResources(pObjectName);
        // The position is wrapped in a Point together with GameWorld.scaleDpi, and the object
        // starts with STATUS_NONE.
        pGameField.mFieldObjects.add(new GameObject(pObjectName, new Point(x, y,
                GameWorld.scaleDpi), bitmap, GameObject.STATUS_NONE, pFlat));
    }

    /**
     * Create field objects at random positions
     */
    private static void createFieldObjectsRandomPosition(GameField pGameField, String pObjectName,
                                                         final int pCount) {
        // Random placement with the non-flat default.
        createFieldObjectsRandomPosition(pGameField, pObjectName, pCount, false);
    }

    private static void createFieldObjectsRandomPosition(GameField pGameField, String pObjectName,
                                                         final int pCount, boolean pFlat) {

        // A pCount of 0 or less adds nothing. Each object gets its own Point and its own bitmap
        // lookup.
        for (int i = 0; i < pCount; i++) {
            Point randomPosition = new Point();
            // The field writes a random position into the new Point passed to it.
            pGameField.setRandomPositionOnFieldFor(randomPosition);

            final Bitmap objectBitmap = GameWorld.world.resources
                    .loadBitmapFromResources(pObjectName);

            pGameField.mFieldObjects.add(new GameObject(pObjectName, randomPosition,
                    objectBitmap, GameObject.STATUS_NONE, pFlat));
        }
    }

    /**
     * NPCs go into mFieldObjects, not into mMonsters. Their dialog is set by configureNpc, not
     * here.
     */
    private static void createNPC(GameField pGameField, String pNPCName,
                                  Point pPosition) {
        final Bitmap npcBitmap = GameWorld.world.resources
                .loadBitmapFromResources(pNPCName);

        // NPCs start with STATUS_NONE, like scenery.
        NPC npc = new NPC(pNPCName, pPosition, npcBitmap, GameObject.STATUS_NONE);

        pGameField.mFieldObjects.add(npc);
    }

    /**
     * Configures NPCs
     */
    public static void configureNpc(NPC npc) {

        // Picks the dialog by NPC name and, for some NPCs, by the player's level, name or bag. The
        // text therefore reflects the player at the moment this is called. An unknown name leaves
        // mText as it was. Placeholders such as [PLAYER_NAME], [SHOW_STATS] and [SHOW_BAG], and
        // answer labels joined to a question line, are stored as written.
        String pNPCName = npc.mName;

        if (pNPCName.equals("Rufus")) {

            // Players up to level 14 get the story text; from level 15 on, Rufus offers the Hammer
            // trade.
            if (GameWorld.world.mPlayer.mLv <= 14) {
                npc.mText = new String[]{
                        "Hey...",
                        "Are you the stranger who came here to help us?",
                        "Yes, you are!",
                        "I was fighting the monsers at the east, but the deeper you go into the forest the stronger they are!",
                        "When I got to their ... ehm ... leader, he wounded me with some vicious strikes.",
                        "I had no chance.",
                        "I can't go out there with this wounds ... and I think I don't want to.",
                        "Good luck to you ... stranger."};

            } else {

                npc.mText = new String[]{
                        "Hello [PLAYER_NAME], I see that you're getting stronger and stronger!",
                        "I would like to give you my <b>Hammer</b>, the source of my power ...",
                        "But not for free!",
                        "Bring me one <b>Stone of Luck</b> with <b>+5 Luk</b> ...",
                        "Two <b>Crystal Pieces</b> ...", "And the <b>Sword of the Guard</b> that is dropped by <b>Vita</b>!",
                        "Oh ... I almost forgot the <b>Gold Coins</b>, hm ... <b>three</b> should pull me through for the next time.",
                        "Did you already get everything?Yes!No, not yet!"};
            }
        } else if (pNPCName.equals("Otes")) {

            // An empty player name marks the first talk, and that intro asks for the name. This
            // check therefore has to stay ahead of the level checks.
            if (GameWorld.world.mPlayer.mPlayerName.equals("")) {

                npc.mText = new String[]{
                        "I'm glad you arrived!",
                        "What is your name stranger?Enter text OK ",
                        "Well [PLAYER_NAME], we need your help here.",
                        "Our guard Rufus was almost killed out there ...",
                        "He fought the monsters in the east forest .. ",
                        "But then he met a fearsome creature that nearly killed him!",
                        "Still he is lucky to be alive, unlike the other fighters.",
                        "It seems like this place has a lord, who will never hand over this land to humans!",
                        "I can't go back to the King ... with such bad news.",
                        "Our King Baromes sent me with some farmers and his best guards to discover this land.",
                        "But the only thing I did so far is sitting in this camp and watching the guards dying!",
                        "I hope you are really as special as King Baromes said.",
                        "When you go out there, be prepared!",
                        "Before you start fighting the monsters, you should decide what your strengthen are ...",
                        "[SHOW_STATS]", "And don't forget to equip your weapon and potions",
                        "[SHOW_BAG]",
                        "Ok, now you should be ready for your first <b>Popo</b> at the <b>Popo Field</b>",
                        "Ahh I almost forgot! You should talk to Wiren, he has many tips for you! Good luck!"};

            } else if (GameWorld.world.mPlayer.mLv <= 5) {
                // Checked in order: a level 3 player sees the training hint and a level 30 player
                // the Machete trade.
                npc.mText = new String[]{
                        "You should go and train, start with weak monsters at the <b>Popo Field<b>",
                        "We have high hopes of you!"};

            } else if (GameWorld.world.mPlayer.mLv <= 40) {

                npc.mText = new String[]{
                        "Wow, you are making much progress ...",
                        "A skipper on the boat which brought us here, gave me his <b>Machete</b>.",
                        "He said I will need it here for sure ...",
                        "But I think you will make better use of it.",
                        "I will trade it for some items ...",
                        "I need 10x <b>Big Heal Potions</b> ...",
                        "One <b>Crystal Piece</b> which is dropped by boss monsters only!",
                        "And one <b>Monster Branch</b> that you'll find in <b>Cocoons</b> at the <b>Quiet Place</b>!",
                        "Did you get the items?Of course!No, not yet!"};

            } else if (GameWorld.world.mPlayer.mBag.hasItem("Demon's Hand") != null) {

                // Reached only above level 40, since lower levels stop at the earlier branches. A
                // level 35 player holding the Demon's Hand still gets the Machete text. hasItem
                // returning non-null means the item is in the bag.
                npc.mText = new String[]{
                        "Wow ... you have got the <b>Demon's Hand</b>!!!",
                        "It's true ... you are the one I always trusted in!",
                        "That's a great news, our King Baromes will be pleased to hear that!",
                        "Your work here is done!",
                        "With your power ... nothing can hurt us here any more!",
                        "Go into th woods and show the monsters who their lord is!!"};

            } else {
                // Above level 40 without the Demon's Hand, Otes points to Adelia in Rocky Valley.
                npc.mText = new String[]{
                        "You are the best fighter here ... by far.",
                        "Did you already face Ragnaroth?",
                        "If so ... hm then you will know that you need more than a powerful weapon to resist him and all his monsters!",
                        "Go to <b>Rocky Valley</b> ... there you will find a Black Mage <b>Adelia</b>...",
                        "She knows what has to be done!"};
            }

        } else if (pNPCName.equals("Rikk")) {

            // Rikk always gives the same upgrade offer, with the answers joined to the last line.
            npc.mText = new String[]{
                    "Hi [PLAYER_NAME], did you find some <b>Crystal Pieces</b> to upgrade your weapon?",
                    "Every upgrade level will give your weapon 5 armor breaking attack points.",
                    "But be aware, the upgrade process can fail! Whenever this happens your weapons upgrade level will be reseted to zero!",
                    "But your <b>Luk</b> can increase the success chance up to 95%. Give it a try for 1 <b>Gold Coin</b>?Yes, do it!  No  "};

        } else if (pNPCName.equals("Wiren")) {

            // mIsRandomText is set only for Wiren. The other NPCs keep the value they were created
            // with.
            npc.mIsRandomText = true;

            npc.mText = new String[]{
                    "All monsters and bosses are dropping rare items, weapons and cards. Some of them will give you incredible strength!",
                    "If you die you will loose some of your experience!",
                    "Your <b>STR</> gives your attacks more power!",
                    "With much <b>AGI</b> the monsters will often miss you and your attacks are faster!",
                    "<b>VIT</b> makes you harder, your health is raised and you will receive less damage!",
                    "Your <b>DEX</b> is important for your hit rate, otherwise you will miss the monsters! Additionally your attacks will do more constant damage!",
                    "Your <b>LUK</b> affects the chances to receive items from monsters and increases your critical hit rate!",
                    "When you open an <b>Old Mystic Box</b>, you'll be surpised. It can hold all kind of items!",
                    "The best way to stand against the monsters is to gain experience in fighting them.",
                    "With a little luck some of the monsters will drop special items which will make you stronger and give you new abilities.",
                    "Take your time to train yourself before fighting the bosses or even Ragnaroth! Otherwise they will tear you in pieces!",
                    "Spend your level up points wisely. You can be an agile or defensive hero! A powerful? Or a lucky one? That's your decision!",
                    "When you unleash the soul of a monster by using a <b>Monster Branch</b> and afterwards you can defeat it, you'll receive a box which may contain very rare items!",
                    "The power of many items is varied, they may be stronger or weaker!",
                    "Rikk can make your weapon much stronger, talk to him!",
                    "You will gain <b>Gold Nuggets</b> from every item that you destroy!"};

        } else if (pNPCName.equals("Cardea")) {

            // dialog
            npc.mText = new String[]{
                    "Hello stranger...",
                    "I can heal your wounds for 10 <b>Gold Nuggets</b>!Heal me!  No  "};

        } else if (pNPCName.equals("Erato")) {

            // dialog
            npc.mText = new String[]{
                    "Pssst... did you find some of this useless <b>Stones</b>?",
                    "Bring me three of them and I'll create a new one ... a better one!Here it is!No, not yet!",
                    "Come back when you find more!"};

        } else if (pNPCName.equals("Smith Athos")) {

            // dialog
            npc.mText = new String[]{
                    "Hello [PLAYER_NAME]! Maybe you already know, I'm a master in gold smelting.",
                    "I can smelt all of your <b>Gold Nuggets</b> to <b>Gold Coins</b>.",
                    "Or if you like, one <b>Gold Coin</b> to 100 <b>Gold Nuggets</b>!",
                    "My work will cost you 1 <b>Gold Nugget</b>.",
                    "What shall I smelt for you??x Gold Coins100x Gold NuggetsNothing!",
                    "See you again!"};

        } else if (pNPCName.equals("Merchant Baleeng")) {

            // The answer labels are joined directly to the single line of text.
            npc.mText = new String[]{"Do you need some potions? I have all of them for sale!Shop Baleeng  No  "};

        } else if (pNPCName.equals("Adelia")) {

            // The same Demon's Hand check as for Otes, but with no level condition.
            if (GameWorld.world.mPlayer.mBag.hasItem("Demon's Hand") != null) {
                npc.mText = new String[]{
                        "Now you have the power to rule this land! Every creature will obey you!"};
            } else {

                npc.mText = new String[]{
                        "I've been expecting you [PLAYER_NAME]...",
                        "I know that you are looking for a way to bring this dangerous land under control.",
                        "Your task here is not done as long as the humans from the camp are in danger of all those monsters.",
                        "As Otes already mentioned...",
                        "There really is a way to get the upper hand!",
                        "I'm able to create the most valuable and powerful item...",
                        "This item will give it's owner the power to control every monster which he sees ... even Ragnaroth!",
                        "To create the <b>Demon's Hand</b> I need all 12 <b>Dolls</b> from each boss monster...",
                        "...1x <b>Emblem of Ragnaroth</b>...", "...3x <b>Deadly Branch</b>...",
                        "...and 66x <b>Gold Coins!</b>",
                        "Bring me all of this items and you will be able to fulfill your final task!Create it!  No  "};
            }

        } else if (pNPCName.equals("Hurt Popo")) {

            // Looks for a Quest Voucher carrying the 20-Popo property. A null result means the
            // quest offer is shown instead.
            Item voucher = GameWorld.world.mPlayer.mBag.hasItemWithProperty(
                    "Quest Voucher", Item.QUEST_VOUCHER_20_POPOS);

            if (voucher != null) {

                // The voucher stores time in tenths of a second; QUEST_VOUCHER_20_POPOS of 853 means
                // 85.3 seconds.
                float value = voucher.getProperty(Item.QUEST_VOUCHER_20_POPOS) / 10f;

                // The dialog is set before the voucher is removed, so it shows even if removal
                // fails.
                npc.mText = new String[]{
                        "Ohohoho!!! You killed 20 Popos in " + value
                                + " seconds!",
                        "That's amazing... they will never hurt me again!",
                        "One day I become an Angry Popo, grrr!",
                        "Anyway here is your reward!"};

                // The reward is created only when removeAmount reports success.
                if (voucher.removeAmount(1)) {
                    // A null position is fine here, because createItem reads the position only for
                    // STATUS_DROPPED.
                    Item bflc = GameConfig.createItem("Blue Four Leaf Clover",
                            null, GameObject.STATUS_BAGGED);

                    // Under 80 seconds adds to the amount the constructor gave: 75.3 rounds to 75
                    // and adds 80 - 75 + 4 = 9. From 80 seconds the amount is set to 4, 3 or 2 for
                    // each 10-second band. At 110 seconds or more the default amount is kept.
                    if (value < 80) {
                        bflc.mAmount += 80 - Math.round(value) + 4;
                    } else if (value < 90f) {
                        bflc.mAmount = 4;
                    } else if (value < 100f) {
                        bflc.mAmount = 3;
                    } else if (value < 110f) {
                        bflc.mAmount = 2;
                    }

                    // The clover goes into the bag before the message, so the message refers to an
                    // item already stored.
                    GameWorld.world.mPlayer.mBag.addItemToBag(bflc);

                    GameWorld.world.mWorldIndicator.displayNewMessage(bflc);
                }

            } else {
                // The quest offer: the labels for starting or refusing follow the last line
                // directly.
                npc.mText = new String[]{
                        "The Popos hate me because I look different ...",
                        "It seems to me you are very strong ... would you give them a lesson?",
                        "Defeat 20 blue Popos in less than 120 seconds ...",
                        "... and I give you some of my rare <b>Blue Four Leaf Clovers</b>!Start  No  "};
            }

        } else if (pNPCName.equals("Altar of Hebe")) {

            npc.mText = new String[]{
                    "Sacrifice 20 <b>Leafs of Breath</b> and 20 <b>Gold Coins</b> to reset all your stat points!Reset  No  "};

        } else if (pNPCName.equals("Storage Chest")) {

            npc.mText = new String[]{"[PLAYER_NAME]'s storage for items!Insert Items  Take Items  "};

        } else if (pNPCName.equals("Rino")) {

            npc.mText = new String[]{
                    "Ahahaha...",
                    "I bet you have inserted an item into the wrong weapon ...",
                    "I may help you!",
                    "I can remove all slotted items from your equipped weapon ...",
                    "But not for free, it will cost you <b>10 Gold Coins</b>!",
                    "The removed items will be placed in your inventory. Should I do it?Remove!  No  "};

        } else if (pNPCName.equals("Frewo")) {

            npc.mText = new String[]{
                    "Hello adventurer...",
                    "You should see what beautiful things I have for sale!Shop Frewo  No  "};
        }
    }

    /**
     * Returns a list of items for the shop of the given NPC
     */
    public static ShopItem[] getNpcShopItems(String pNpcName) {

        // Returns a new array on each call. Only Merchant Baleeng and Frewo have shops; any other
        // name gives null, which callers must handle.
        if (pNpcName.equals("Merchant Baleeng")) {

            // The first constructor argument counts up from 0 in array order. One item name can
            // appear twice with different numbers, as with the two Heal Potion entries.
            ShopItem[] items = new ShopItem[]{
                    // items
                    new ShopItem(0, "Heal Potion", "Heals a small amount of HP", 10, 9,
                            "Gold Nuggets"),
                    new ShopItem(1, "Heal Potion", "Heals a small amount of HP", 50, 40,
                            "Gold Nuggets"),
                    new ShopItem(2, "Big Heal Potion", "Heals a big amount of HP", 30, 1,
                            "Gold Coin"),
                    new ShopItem(3, "Big Heal Potion", "Heals a big amount of HP", 100, 3,
                            "Gold Coin"),
                    new ShopItem(4, "Leaf of Breath", "Heals all HP", 1, 1, "Gold Coin"),
                    new ShopItem(5, "Leaf of Breath", "Heals all HP", 10, 8, "Gold Coin"),
                    new ShopItem(6, "Scroll of Provoke", "Provokes and weakens monsters",
                            1, 1, "Gold Coin"),

                    // weapons
                    new ShopItem(7, "Kitchen Knife", "A simple knife, still better than sticks",
                            1, 19, "Gold Nuggets"),
                    new ShopItem(8, "Big Knife", "A knife with minor attack power and some STR", 1, 29, "Gold Nuggets"),
                    new ShopItem(9, "Farmer's Sword", "A simple sword with some DEX", 1, 55, "Gold Nuggets"),
                    new ShopItem(10, "Armor Breaker", "Slightly upgraded allrounder sword (req.Lv.13)",
                            1, 4, "Gold Coin"),
                    new ShopItem(11, "Bone Crusher", "Upgraded hammer with huge critical damage (req.Lv.29)",
                            1, 12, "Gold Coin"),};

            return items;

        } else if (pNpcName.equals("Frewo")) {

            // Frewo's six entries, numbered 0 to 5, are all priced in Gold Coin.
            ShopItem[] items = new ShopItem[]{
                    // items
                    new ShopItem(0, "Master Elixir", "Higher Exp Rate for 20 minutes.",
                            1, 4, "Gold Coin"),
                    new ShopItem(1, "Lucky Elixir", "Higher Drop Rate for 20 minutes.", 1, 5, "Gold Coin"),

                    // accessories
                    new ShopItem(
                            2,
                            "Empire's Red Jewel",
                            "Accessory grants you permanent higher Exp Rate.",
                            1, 300, "Gold Coin"),
                    new ShopItem(3, "Gems of Riches", "Accessory grants you permanent higher Drop Rate.", 1, 450, "Gold Coin"),

                    // summons
                    new ShopItem(4, "Deadly Branch", "Summons a random boss monster.", 1, 10, "Gold Coin"),
                    new ShopItem(5, "Deadly Branch", "Summons a random boss monster.", 10, 80, "Gold Coin"),};

            return items;
        }
        return null;
    }

    /**
     * Create a portal to another field, positions are given in cells
     */
    private static void createPortal(GameField pGameField, float pPosX, float pPosY,
                                     String pDestinationField, float pDestX, float pDestY,
                                     String pSignHole) {

        // The sign or hole name is the bitmap resource key.
        final Bitmap portalBitmap = GameWorld.world.resources
                .loadBitmapFromResources(pSignHole);

        // Cell coordinates are multiplied by this field's mCellSize and passed to the two-argument
        // Point without scaleDpi. With 100 px cells, (8.5, 5) becomes (850, 500). mCellSize must
        // already be set.
        Point portalPosition = new Point(
                pGameField.mCellSize * pPosX, pGameField.mCellSize * pPosY);

        // The destination is scaled with this same source field's cell size.
        Point destination = new Point(
                pGameField.mCellSize * pDestX,
                pGameField.mCellSize * pDestY);

        // Only portals drawn with "hole1" are flat; "sign" and "holeup1" are not.
        boolean flat = false;
        if (pSignHole == "hole1") {
            flat = true;
        }

        // The destination name is passed as both of the first two constructor arguments.
        GamePortal p = new GamePortal(pDestinationField, pDestinationField, portalPosition, destination,
                portalBitmap, flat);
        pGameField.mFieldObjects.add(p);
    }

    /**
     * Create a portal with a sign to another field
     */
    private static void createPortal(GameField pGameField, float pPosX, float pPosY,
                                     String pDestinationField, float pDestX, float pDestY) {
        // The six-argument form uses the "sign" bitmap.
        createPortal(pGameField, pPosX, pPosY, pDestinationField, pDestX, pDestY, "sign");
    }

    /**
     * Create an item by its name
     */
    public static Item createItem(String pItemName,
                                  Point pGroundPositionOfMonster, int pStatus) {

        // The bitmap is loaded by item name before the name is matched, so even an unknown name
        // triggers a lookup before null is returned.
        final Bitmap itemBitmap = GameWorld.world.resources
                .loadBitmapFromResources(pItemName);

        // Items that are not dropped keep this default Point; the position matters only for
        // STATUS_DROPPED.
        Point groundPositionOnField = new Point();

        // chance to not fall to the exact position of the monster
        if (pStatus == GameObject.STATUS_DROPPED) {
            // Moves the drop by -70 to 69 units on each axis, scaled by scaleDpi. The monster
            // position must be non-null in this case.
            groundPositionOnField.x = pGroundPositionOfMonster.x
                    + (GameWorld.mRandom.nextInt(140) - 70) * GameWorld.scaleDpi;
            groundPositionOnField.y = pGroundPositionOfMonster.y
                    + (GameWorld.mRandom.nextInt(140) - 70) * GameWorld.scaleDpi;

            // Clamping uses the current world field, so drops must be created while their field is
            // the active one.
            final int maxFieldSize = GameWorld.world.mGameField.mFieldSizePx;

            // Horizontal limits keep half the bitmap width inside each edge, vertical limits a
            // full bitmap height. With a 900 px field and a 40 by 40 bitmap, x is clamped to
            // 20..880 and y to 40..860.
            final int left = itemBitmap.getWidth() / 2;
            final int right = maxFieldSize - itemBitmap.getWidth() / 2;
            final int top = itemBitmap.getHeight();
            final int bottom = maxFieldSize - itemBitmap.getHeight();

            // A drop that lands at x -40 is moved to 20, and one beyond 880 is moved back to 880.
            if (groundPositionOnField.x < left) {
                groundPositionOnField.x = left;
            } else if (groundPositionOnField.x > right) {
                groundPositionOnField.x = right;
            }
            if (groundPositionOnField.y < top) {
                groundPositionOnField.y = top;
            } else if (groundPositionOnField.y > bottom) {
                groundPositionOnField.y = bottom;
            }
        }

        // Each branch builds one item and returns it at once. The chain is tested top to bottom,
        // so only the first branch with a given name can ever match.
        if (pItemName.equals("Gold Coin")) {
            // Coins, nuggets and crystal pieces are stackable; the quest voucher and the dolls are
            // individual.
            Item i = new Item(pItemName, groundPositionOnField, itemBitmap,
                    pStatus, Item.TYPE_STACKABLE);

            i.mDescription = "A coin of pure gold!";

            return i;

        } else if (pItemName.equals("Gold Nuggets")) {
            Item i = new Item(pItemName, groundPositionOnField, itemBitmap,
                    pStatus, Item.TYPE_STACKABLE);

            i.mDescription = "Some impure gold nuggets!";

            return i;

        } else if (pItemName.equals("Crystal Piece")) {
            Item i = new Item(pItemName, groundPositionOnField, itemBitmap,
                    pStatus, Item.TYPE_STACKABLE);

            i.mDescription = "In right hands this piece of a crytal makes steel harder and stronger";

            return i;

        } else if (pItemName.equals("Quest Voucher")) {
            Item i = new Item(pItemName, groundPositionOnField, itemBitmap,
                    pStatus, Item.TYPE_INDIVIDUAL);

            i.mDescription = "This voucher belongs to the hero who has completed the quest.";

            return i;

        } else if (pItemName.equals("Popo Boss Doll")) {
            // Twelve doll branches follow, one for each field boss; Adelia's dialog asks for all
            // twelve.
            Item i = new Item(pItemName, groundPositionOnField, itemBitmap,
                    pStatus, Item.TYPE_INDIVIDUAL);

            i.mDescription = "This rare doll can only be acquired by defeating the Popo Boss!";

            return i;

        } else if (pItemName.equals("Minuris Doll")) {
            Item i = new Item(pItemName, groundPositionOnField, itemBitmap,
                    pStatus, Item.TYPE_INDIVIDUAL);

            i.mDescription = "This rare doll can only be acquired by defeating the Minuris!";

            return i;
        } else if (pItemName.equals("Vitress Doll")) {
            Item i = new Item(pItemName, groundPositionOnField, itemBitmap,
                    pStatus, Item.TYPE_INDIVIDUAL);

            i.mDescription = "This rare doll can only be acquired by defeating the Vitress!";

            return i;
        } else if (pItemName.equals("Fat Slick Doll")) {
            Item i = new Item(pItemName, groundPositionOnField, itemBitmap,
                    pStatus, Item.TYPE_INDIVIDUAL);

            i.mDescription = "This rare doll can only be acquired by defeating the Fat Slick!";

            return i;
        } else if (pItemName.equals("Big Fungy Boss Doll")) {
            Item i = new Item(pItemName, groundPositionOnField, itemBitmap,
                    pStatus, Item.TYPE_INDIVIDUAL);

            i.mDescription = "This rare doll can only be acquired by defeating the Big Fungy Boss!";

            return i;
        } else if (pItemName.equals("Fungevil Doll")) {
            Item i = new Item(pItemName, groundPositionOnField, itemBitmap,
                    pStatus, Item.TYPE_INDIVIDUAL);

            i.mDescription = "This rare doll can only be acquired by defeating the Fungevil!";

            return i;
        } else if (pItemName.equals("Death Rock Doll")) {
            Item i = new Item(pItemName, groundPositionOnField, itemBitmap,
                    pStatus, Item.TYPE_INDIVIDUAL);

            i.mDescription = "This rare doll can only be acquired by defeating the Death Rock!";

            return i;
        } else if (pItemName.equals("Boogoss Doll")) {
            Item i = new Item(pItemName, groundPositionOnField, itemBitmap,
                    pStatus, Item.TYPE_INDIVIDUAL);

            i.mDescription = "This rare doll can only be acquired by defeating the Boogoss!";

            return i;
        } else if (pItemName.equals("Horoboo Doll")) {
            Item i = new Item(pItemName, groundPositionOnField, itemBitmap,
                    pStatus, Item.TYPE_INDIVIDUAL);

            i.mDescription = "This rare doll can only be acquired by defeating the Horoboo!";

            return i;
        } else if (pItemName.equals("Snake Lord Doll")) {
            Item i = new Item(pItemName, groundPositionOnField, itemBitmap,
                    pStatus, Item.TYPE_INDIVIDUAL);

            i.mDescription = "This rare doll can only be acquired by defeating the Snake Lord!";

            return i;
        } else if (pItemName.equals("Deadarus Doll")) {
            Item i = new Item(pItemName, groundPositionOnField, itemBitmap,
                    pStatus, Item.TYPE_INDIVIDUAL);

            i.mDescription = "This rare doll can only be acquired by defeating the Deadarus!";

            return i;
        } else if (pItemName.equals("Ragnaroth Doll")) {
            Item i = new Item(pItemName, groundPositionOnField, itemBitmap,
                    pStatus, Item.TYPE_INDIVIDUAL);

            i.mDescription = "This rare doll can only be acquired by defeating the great lord Ragnaroth!";

            return i;
        }

        // USABLE
        else if (pItemName.equals("Heal Potion")) {
            // Potions, elixirs, boxes and clovers use USE_TYPE_IMMEDIATE; the skill scrolls
            // further down use USE_TYPE_ON_ATTACK.
            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_IMMEDIATE);

            i.mDescription = "Heals some HP and some additonal HP based on your vitality!";
            // The HP property is 25 here and 90 for the Big Heal Potion; the using code decides
            // how vitality adds to it.
            i.setProperty(Item.HP, 25);

            return i;

        } else if (pItemName.equals("Big Heal Potion")) {
            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_IMMEDIATE);

            i.mDescription = "Heals a lot of HP and some additonal HP based on your vitality!";
            i.setProperty(Item.HP, 90);

            return i;

        } else if (pItemName.equals("Master Elixir")) {
            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_IMMEDIATE);

            i.mDescription = "Get more EXP from all monsters when using this elixir.";
            // Master Elixir and Lucky Elixir set EXP_RATE and DROP_RATE to 1, the same values the
            // two permanent accessories use.
            i.setProperty(Item.EXP_RATE, 1);

            return i;

        } else if (pItemName.equals("Lucky Elixir")) {
            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_IMMEDIATE);

            i.mDescription = "Get more items and cards from all monsters when using this elixir.";
            i.setProperty(Item.DROP_RATE, 1);

            return i;

        } else if (pItemName.equals("Leaf of Breath")) {
            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_IMMEDIATE);

            // Several usables carry only a description and no property; their effect is decided
            // where the item is used.
            i.mDescription = "Eat it, and you'll feel like reborn!";

            return i;

        } else if (pItemName.equals("Monster Branch")) {
            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_IMMEDIATE);

            i.mDescription = "This branch unleashes the soul of a dead creature. Danger!!";

            return i;

        } else if (pItemName.equals("Deadly Branch")) {

            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_IMMEDIATE);

            i.mDescription = "This mighty branch summons a deadly boss monster!";

            return i;

        } else if (pItemName.equals("Old Mystic Box")) {
            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_IMMEDIATE);

            i.mDescription = "Open it and you'll see what's inside!";

            return i;

        } else if (pItemName.equals("Lost Bag")) {
            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_IMMEDIATE);

            i.mDescription = "A lost bag ... and the owner is not in sight! Maybe there is something in it?";

            return i;

        } else if (pItemName.equals("Demon's Hand")) {
            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_IMMEDIATE);

            i.mDescription = "A choppy hand of a demon. Converts the soul of any monster to obey you!";

            return i;

        } else if (pItemName.equals("Speed Potion")) {
            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_IMMEDIATE);

            i.mDescription = "This potion makes you really fast for 10 minutes!";

            return i;

        } else if (pItemName.equals("Blue Four Leaf Clover")) {
            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_IMMEDIATE);

            i.mDescription = "This clover makes you a little faster for 3 minutes!";

            return i;

        }

        // SKILL SCROLL
        else if (pItemName.equals("Scroll of Double Strikes")) {

            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_ON_ATTACK);

            i.mDescription = "Hit the enemy twice!";
            // Scrolls start with a random stack: nextInt(21) + 10 gives 10 to 30 Double Strikes.
            i.mAmount = GameWorld.mRandom.nextInt(21) + 10;

            return i;

        } else if (pItemName.equals("Scroll of Bash")) {
            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_ON_ATTACK);

            i.mDescription = "Your hits will cause huge damage!";
            // Bash, Magnus Strikes and Vital Strikes scrolls all roll 15 to 35.
            i.mAmount = GameWorld.mRandom.nextInt(21) + 15;

            return i;

        } else if (pItemName.equals("Scroll of Magnus Strikes")) {
            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_ON_ATTACK);

            i.mDescription = "Nearby monsters should duck!";
            i.mAmount = GameWorld.mRandom.nextInt(21) + 15;

            return i;

        } else if (pItemName.equals("Scroll of Vital Strikes")) {
            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_ON_ATTACK);

            i.mDescription = "The damage this scroll does, is affected by your vitality!";
            i.mAmount = GameWorld.mRandom.nextInt(21) + 15;

            return i;

        } else if (pItemName.equals("Scroll of Critical Strikes")) {
            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_ON_ATTACK);

            i.mDescription = "A critical strike never misses the target!";
            // Critical Strikes rolls 30 to 50, the largest starting stack.
            i.mAmount = GameWorld.mRandom.nextInt(21) + 30;

            return i;

        } else if (pItemName.equals("Scroll of Life Thirst")) {
            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_ON_ATTACK);

            i.mDescription = "Your opponents life is yours now!";
            // nextInt(31) + 20 gives 20 to 50 Life Thirst scrolls.
            i.mAmount = GameWorld.mRandom.nextInt(31) + 20;

            return i;

        } else if (pItemName.equals("Scroll of Casu Ictus")) {
            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_ON_ATTACK);

            i.mDescription = "Pray, when you use it!";
            // Casu Ictus rolls 5 to 25.
            i.mAmount = GameWorld.mRandom.nextInt(21) + 5;

            return i;

        } else if (pItemName.equals("Scroll of Mighty Bash")) {
            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_ON_ATTACK);

            i.mDescription = "A wide and very powerful strike!";
            // Mighty Bash rolls 10 to 20, the narrowest scroll range.
            i.mAmount = GameWorld.mRandom.nextInt(11) + 10;

            return i;

        } else if (pItemName.equals("Scroll of Provoke")) {
            // Provoke is a scroll by name but uses USE_TYPE_IMMEDIATE and always starts with 25.
            ItemUsable i = new ItemUsable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, Item.TYPE_STACKABLE, ItemUsable.USE_TYPE_IMMEDIATE);

            i.mDescription = "Provokes nearby monsters and decreases their defense!";
            i.mAmount = 25;

            return i;

        }

        // WEAPONS

        else if (pItemName.equals("Wooden Stick")) {

            // Weapon attack is rolled with nextInt, so nextInt(7) + 12 gives 12 to 18. Other
            // bonuses use randomStat, whose spread is defined in the random class.
            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            w.setProperty(Item.ATK, GameWorld.mRandom
                    .nextInt(7) + 12);

            return w;

        } else if (pItemName.equals("Kitchen Knife")) {

            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // Attack 20 to 30; the level requirement is set after the properties.
            w.setProperty(Item.ATK,
                    GameWorld.mRandom.nextInt(11) + 20);
            w.setProperty(Item.HIT, GameWorld.mRandom
                    .randomStat(10) + 1);

            w.mReqLvForUse = 3;

            return w;

        } else if (pItemName.equals("Big Knife")) {

            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // Attack 30 to 45 plus a strength bonus.
            w.setProperty(Item.ATK,
                    GameWorld.mRandom.nextInt(16) + 30);
            w.setProperty(Item.STR, GameWorld.mRandom
                    .randomStat(4) + 1);

            w.mReqLvForUse = 5;

            return w;

        } else if (pItemName.equals("Machete")) {

            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // The Machete has fixed values and comes with a Dexterity stone already in slot 0.
            w.setProperty(Item.ATK, 74);
            w.setProperty(Item.HIT, 20);

            w.mReqLvForUse = 9;

            String slot1item = "Stone of Dexterity";
            Bitmap vitStoneBitmap = GameWorld.world.resources
                    .loadBitmapFromResources(slot1item);
            // The slotted stone is built directly with STATUS_EQUIPED and the weapon's position
            // instead of through createItem, so its DEX is a fixed 8 rather than a roll.
            ItemSlotable dexStone = new ItemSlotable(slot1item,
                    groundPositionOnField, vitStoneBitmap,
                    GameObject.STATUS_EQUIPED);

            dexStone.setProperty(Item.DEX, 8);

            // The slot array comes from ItemWeapon; this fills index 0 only.
            w.mSlots[0] = dexStone;

            return w;

        } else if (pItemName.equals("Farmer's Sword")) {

            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // Attack 60 to 75 plus a dexterity bonus.
            w.setProperty(Item.ATK,
                    GameWorld.mRandom.nextInt(16) + 60);
            w.setProperty(Item.DEX, GameWorld.mRandom
                    .randomStat(6) + 2);

            w.mReqLvForUse = 11;

            return w;

        } else if (pItemName.equals("Snake Club")) {

            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // Attack 90 to 110 plus a Life Thirst auto-skill property.
            w.setProperty(Item.ATK,
                    GameWorld.mRandom.nextInt(21) + 90);
            w.setProperty(Item.AUTO_SKILL_LIFE_THIRST, GameWorld.mRandom
                    .randomStat(5) + 3);

            w.mReqLvForUse = 15;

            return w;

        } else if (pItemName.equals("Armor Breaker")) {

            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // Attack 73 to 83, +1 to all five stats, and mHardAtk 5, set as a field rather than as
            // a property.
            w.setProperty(Item.ATK,
                    GameWorld.mRandom.nextInt(11) + 73);

            w.setProperty(Item.STR, 1);
            w.setProperty(Item.AGI, 1);
            w.setProperty(Item.VIT, 1);
            w.setProperty(Item.DEX, 1);
            w.setProperty(Item.LUK, 1);

            w.mHardAtk = 5;

            w.mReqLvForUse = 13;

            return w;

        } else if (pItemName.equals("Quick Silver Dagger")) {

            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // Attack 55 to 75 with bonuses to both ASPD and WSPD.
            w.setProperty(Item.ATK,
                    GameWorld.mRandom.nextInt(21) + 55);
            w.setProperty(Item.ASPD, GameWorld.mRandom
                    .randomStat(20) + 10);
            w.setProperty(Item.WSPD, GameWorld.mRandom
                    .randomStat(20) + 5);

            w.mReqLvForUse = 15;

            return w;

        } else if (pItemName.equals("Green Sword of Life")) {

            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            w.setProperty(Item.ATK,
                    GameWorld.mRandom.nextInt(21) + 80);
            // Attack 80 to 100 and HP 400 to 600.
            w.setProperty(Item.HP,
                    GameWorld.mRandom.nextInt(201) + 400);

            w.mReqLvForUse = 17;

            return w;

        } else if (pItemName.equals("Agile Sword of Minuris")) {

            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // Attack 110 to 135 plus an agility bonus.
            w.setProperty(Item.ATK,
                    GameWorld.mRandom.nextInt(26) + 110);
            w.setProperty(Item.AGI, GameWorld.mRandom
                    .randomStat(20) + 12);

            w.mReqLvForUse = 19;

            return w;

        } else if (pItemName.equals("Sword of the Guard")) {

            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // Attack 100 to 130 with defense and vitality bonuses.
            w.setProperty(Item.ATK,
                    GameWorld.mRandom.nextInt(31) + 100);
            w.setProperty(Item.DEF_BY_PERCENT, GameWorld.mRandom
                    .randomStat(20) + 3);
            w.setProperty(Item.VIT, GameWorld.mRandom
                    .randomStat(20) + 5);

            w.mReqLvForUse = 23;

            return w;

        } else if (pItemName.equals("Hammer of Rufus")) {

            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // Fixed attack 185 with ASPD -10, and two stones slotted in beforehand, built the same
            // way as the Machete's.
            w.setProperty(Item.ATK, 185);
            w.setProperty(Item.ASPD, -10);

            w.mReqLvForUse = 25;

            // stones
            String slot1item = "Stone of Vitality";
            Bitmap vitStoneBitmap = GameWorld.world.resources
                    .loadBitmapFromResources(slot1item);
            ItemSlotable vitStone = new ItemSlotable(slot1item,
                    groundPositionOnField, vitStoneBitmap,
                    GameObject.STATUS_EQUIPED);

            vitStone.setProperty(Item.VIT, 11);

            String slot2item = "Stone of Strength";
            Bitmap strStoneBitmap = GameWorld.world.resources
                    .loadBitmapFromResources(slot2item);
            ItemSlotable strStone = new ItemSlotable(slot2item,
                    groundPositionOnField, strStoneBitmap,
                    GameObject.STATUS_EQUIPED);

            strStone.setProperty(Item.STR, 7);

            // Fills slots 0 and 1, with fixed vitality 11 and strength 7.
            w.mSlots[0] = vitStone;
            w.mSlots[1] = strStone;

            return w;

        } else if (pItemName.equals("Sword of the Defender")) {

            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // Attack 150 to 185.
            w.setProperty(Item.ATK,
                    GameWorld.mRandom.nextInt(36) + 150);
            w.setProperty(Item.DEF_BY_PERCENT, GameWorld.mRandom
                    .randomStat(20) + 10);
            w.setProperty(Item.VIT, GameWorld.mRandom
                    .randomStat(20) + 8);

            w.mReqLvForUse = 26;

            return w;

        } else if (pItemName.equals("Fury Club")) {

            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // Attack 170 to 200 with two crit bonuses and ASPD -14.
            w.setProperty(Item.ATK,
                    GameWorld.mRandom.nextInt(31) + 170);
            w.setProperty(Item.CRIT_RATE, GameWorld.mRandom
                    .randomStat(20) + 7);
            w.setProperty(Item.CRIT_MULTI, GameWorld.mRandom
                    .randomStat(20) + 12);
            w.setProperty(Item.ASPD, -14);

            w.mReqLvForUse = 28;

            return w;

        } else if (pItemName.equals("Bone Crusher")) {

            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // Attack 180 to 200 and mHardAtk 15, three times the Armor Breaker's.
            w.setProperty(Item.ATK,
                    GameWorld.mRandom.nextInt(21) + 180);
            w.mHardAtk = 15;
            w.setProperty(Item.CRIT_MULTI, GameWorld.mRandom
                    .randomStat(20) + 15);
            w.setProperty(Item.LUK, GameWorld.mRandom
                    .randomStat(2) + 3);
            w.setProperty(Item.ASPD, -5);

            w.mReqLvForUse = 29;

            return w;

        } else if (pItemName.equals("Deadly Dagger")) {

            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // Low attack of 20 to 30, but a crit rate bonus of randomStat(5) + 35 and ASPD +15.
            w.setProperty(Item.ATK,
                    GameWorld.mRandom.nextInt(11) + 20);
            w.setProperty(Item.CRIT_RATE,
                    GameWorld.mRandom.randomStat(5) + 35);
            w.setProperty(Item.CRIT_MULTI, GameWorld.mRandom
                    .randomStat(20) + 50);
            w.setProperty(Item.ASPD, 15);

            w.mReqLvForUse = 31;

            return w;

        } else if (pItemName.equals("Brutal Axe")) {

            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // Attack 220 to 265.
            w.setProperty(Item.ATK,
                    GameWorld.mRandom.nextInt(46) + 220);
            w.setProperty(Item.STR, GameWorld.mRandom
                    .randomStat(20) + 8);
            w.setProperty(Item.ASPD, -15);

            w.mReqLvForUse = 35;

            return w;

        } else if (pItemName.equals("Golden Mace")) {

            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // Attack 175 to 195 plus an ASPD bonus.
            w.setProperty(Item.ATK,
                    GameWorld.mRandom.nextInt(21) + 175);
            w.setProperty(Item.ASPD, GameWorld.mRandom
                    .randomStat(5) + 8);

            w.mReqLvForUse = 37;

            return w;

        } else if (pItemName.equals("Ghostly Slaughterer")) {

            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // Attack 185 to 220 with FLEE, HIT and WSPD bonuses.
            w.setProperty(Item.ATK,
                    GameWorld.mRandom.nextInt(36) + 185);
            w.setProperty(Item.FLEE, GameWorld.mRandom
                    .randomStat(20) + 45);

            w.setProperty(Item.HIT, GameWorld.mRandom
                    .randomStat(20) + 30);
            w.setProperty(Item.WSPD, GameWorld.mRandom
                    .randomStat(20) + 20);

            w.mReqLvForUse = 39;

            return w;

        } else if (pItemName.equals("Dark Sword")) {

            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // Attack 165 to 185.
            w.setProperty(Item.ATK,
                    GameWorld.mRandom.nextInt(21) + 165);

            w.setProperty(Item.STR, GameWorld.mRandom
                    .randomStat(20) + 25);

            w.setProperty(Item.DEX, GameWorld.mRandom
                    .randomStat(20) + 25);

            w.setProperty(Item.CRIT_RATE, GameWorld.mRandom
                    .randomStat(20) + 10);

            w.mReqLvForUse = 42;

            return w;

        } else if (pItemName.equals("Bloody Sword")) {

            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // Attack 210 to 260.
            w.setProperty(Item.ATK,
                    GameWorld.mRandom.nextInt(51) + 210);

            w.setProperty(Item.STR, GameWorld.mRandom
                    .randomStat(20) + 15);

            w.setProperty(Item.AGI, GameWorld.mRandom
                    .randomStat(20) + 12);

            w.setProperty(Item.DEF_BY_PERCENT, GameWorld.mRandom
                    .randomStat(20) + 7);

            w.mReqLvForUse = 44;

            return w;

        } else if (pItemName.equals("Sword of Ragnaroth")) {
            ItemWeapon w = new ItemWeapon(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // Attack 300 to 350, the highest range here, with bonuses to all five stats.
            w.setProperty(Item.ATK, GameWorld.mRandom
                    .nextInt(51) + 300);

            w.setProperty(Item.STR, GameWorld.mRandom
                    .randomStat(20) + 10);

            w.setProperty(Item.VIT, GameWorld.mRandom
                    .randomStat(20) + 10);

            w.setProperty(Item.AGI, GameWorld.mRandom
                    .randomStat(20) + 10);

            w.setProperty(Item.DEX, GameWorld.mRandom
                    .randomStat(20) + 10);

            w.setProperty(Item.LUK, GameWorld.mRandom
                    .randomStat(20) + 10);

            w.setProperty(Item.DEF_BY_PERCENT, GameWorld.mRandom
                    .randomStat(20) + 20);

            w.setProperty(Item.CRIT_RATE, GameWorld.mRandom
                    .randomStat(20) + 20);

            // The crit multiplier is fixed at 50, and the required level of 47 is the highest of
            // the weapons.
            w.setProperty(Item.CRIT_MULTI, 50);

            w.mReqLvForUse = 47;

            return w;
        }

        // STATS STONES

        else if (pItemName.equals("Stone of Strength")) {
            // Each stat stone holds a single randomStat(20) bonus to one of the five stats.
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.STR,
                    GameWorld.mRandom.randomStat(20));

            return i;

        } else if (pItemName.equals("Stone of Vitality")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.VIT,
                    GameWorld.mRandom.randomStat(20));

            return i;

        } else if (pItemName.equals("Stone of Agility")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.AGI,
                    GameWorld.mRandom.randomStat(20));

            return i;

        } else if (pItemName.equals("Stone of Dexterity")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.DEX,
                    GameWorld.mRandom.randomStat(20));

            return i;

        } else if (pItemName.equals("Stone of Luck")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.LUK,
                    GameWorld.mRandom.randomStat(20));

            return i;
        }

        // ITEM STONES

        else if (pItemName.equals("Accuracy Gem")) {
            // Gems add a base to the roll, for example HIT randomStat(20) + 5.
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.HIT, GameWorld.mRandom
                    .randomStat(20) + 5);

            return i;

        } else if (pItemName.equals("Fallacy Gem")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.FLEE, GameWorld.mRandom
                    .randomStat(20) + 5);

            return i;

        } else if (pItemName.equals("Ametrin")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.ATK, GameWorld.mRandom
                    .randomStat(20) + 7);

            return i;
        }

        else if (pItemName.equals("Erratic Pain")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            // Erratic Pain has a fixed Bash auto-skill of 3.
            i.setProperty(Item.AUTO_SKILL_BASH, 3);

            return i;
        } else if (pItemName.equals("Eye of Minuris")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.AGI, GameWorld.mRandom
                    .randomStat(20) + 3);

            i.setProperty(Item.ASPD, GameWorld.mRandom
                    .randomStat(10) + 2);

            return i;
        }

        else if (pItemName.equals("Claw of Minuris")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.STR, GameWorld.mRandom
                    .randomStat(20) + 3);

            i.setProperty(Item.ATK, GameWorld.mRandom
                    .randomStat(20) + 5);
            i.setProperty(Item.CRIT_RATE, GameWorld.mRandom
                    .randomStat(20) + 1);

            return i;
        }

        else if (pItemName.equals("Spiky Skin")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.CRIT_RATE, GameWorld.mRandom
                    .randomStat(20) + 3);
            i.setProperty(Item.CRIT_MULTI, GameWorld.mRandom
                    .randomStat(20) + 3);

            return i;

        } else if (pItemName.equals("Emblem of Ragnaroth")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            // The Emblem of Ragnaroth rolls all five stats, each randomStat(20) + 5.
            i.setProperty(Item.STR, GameWorld.mRandom
                    .randomStat(20) + 5);
            i.setProperty(Item.VIT, GameWorld.mRandom
                    .randomStat(20) + 5);
            i.setProperty(Item.AGI, GameWorld.mRandom
                    .randomStat(20) + 5);
            i.setProperty(Item.DEX, GameWorld.mRandom
                    .randomStat(20) + 5);
            i.setProperty(Item.LUK, GameWorld.mRandom
                    .randomStat(20) + 5);

            return i;
        }

        // ACCESSORY

        else if (pItemName.equals("Ring of Double Strikes")) {

            // Rings carry an auto-skill property and a level requirement.
            ItemAccessory i = new ItemAccessory(pItemName,
                    groundPositionOnField, itemBitmap, pStatus, true);

            i.setProperty(Item.AUTO_SKILL_DOUBLE_STRIKE,
                    GameWorld.mRandom.randomStat(20) + 1);

            i.mReqLvForUse = 9;

            return i;

        } else if (pItemName.equals("Ring of Magnus")) {

            ItemAccessory i = new ItemAccessory(pItemName,
                    groundPositionOnField, itemBitmap, pStatus, true);

            i.setProperty(Item.AUTO_SKILL_MAGNUS_STRIKE,
                    GameWorld.mRandom.randomStat(20) + 3);

            i.mReqLvForUse = 17;

            return i;

        } else if (pItemName.equals("Ring of Bash")) {

            ItemAccessory i = new ItemAccessory(pItemName,
                    groundPositionOnField, itemBitmap, pStatus, true);

            i.setProperty(Item.AUTO_SKILL_BASH,
                    GameWorld.mRandom.randomStat(20) + 3);

            i.mReqLvForUse = 25;

            return i;
        }

        else if (pItemName.equals("Ring of Life")) {

            ItemAccessory i = new ItemAccessory(pItemName,
                    groundPositionOnField, itemBitmap, pStatus, true);

            i.setProperty(Item.AUTO_SKILL_LIFE_THIRST,
                    GameWorld.mRandom.randomStat(20) + 5);

            // The Ring of Life sets mHP directly, 250 to 350, instead of through setProperty.
            i.mHP = GameWorld.mRandom.nextInt(101) + 250;

            i.mReqLvForUse = 28;

            return i;
        }

        else if (pItemName.equals("Ring of Casu Ictus")) {

            ItemAccessory i = new ItemAccessory(pItemName,
                    groundPositionOnField, itemBitmap, pStatus, true);

            i.setProperty(Item.AUTO_SKILL_CASU_ICTUS,
                    GameWorld.mRandom.randomStat(20) + 4);

            i.mReqLvForUse = 35;

            return i;

        } else if (pItemName.equals("Ring of Maghty Bash")) {

            ItemAccessory i = new ItemAccessory(pItemName,
                    groundPositionOnField, itemBitmap, pStatus, true);

            i.setProperty(Item.AUTO_SKILL_MIGHTY_BASH,
                    GameWorld.mRandom.randomStat(20) + 3);

            i.mReqLvForUse = 44;

            return i;

        } else if (pItemName.equals("Unleashing Necklace")) {

            ItemAccessory i = new ItemAccessory(pItemName,
                    groundPositionOnField, itemBitmap, pStatus, true);

            i.mDescription = "A rare and very powerful accessory.";

            // ASPD_UP_BY_50 gets randomStat(4) + 1.
            i.setProperty(Item.ASPD_UP_BY_50,
                    GameWorld.mRandom.randomStat(4) + 1);

            i.mReqLvForUse = 40;

            return i;

        } else if (pItemName.equals("Empire's Red Jewel")) {

            ItemAccessory i = new ItemAccessory(pItemName,
                    groundPositionOnField, itemBitmap, pStatus, true);

            i.mDescription = "A mighty accessory with the power to increase all gained experience from killing monsters.";

            // Neither shop accessory sets a level requirement, unlike the rings.
            i.setProperty(Item.EXP_RATE, 1);

            return i;

        } else if (pItemName.equals("Gems of Riches")) {

            ItemAccessory i = new ItemAccessory(pItemName,
                    groundPositionOnField, itemBitmap, pStatus, true);

            i.mDescription = "This necklace is the real source of wealth.";

            i.setProperty(Item.DROP_RATE, 1);

            return i;
        }

        // ARMOR

        else if (pItemName.equals("Slimy Armor")) {

            // Armors carry DEF_BY_VIT or DEF_BY_PERCENT bonuses, with level requirements rising
            // from 8 to 46.
            ItemArmor i = new ItemArmor(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            i.setProperty(Item.DEF_BY_VIT, GameWorld.mRandom
                    .randomStat(20) + 5);

            i.mReqLvForUse = 8;

            return i;

        } else if (pItemName.equals("Rusty Armor")) {

            ItemArmor i = new ItemArmor(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            i.setProperty(Item.DEF_BY_PERCENT, GameWorld.mRandom
                    .randomStat(20) + 5);

            i.mReqLvForUse = 13;

            return i;

        } else if (pItemName.equals("Steel Armor")) {

            ItemArmor i = new ItemArmor(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            i.setProperty(Item.DEF_BY_VIT, GameWorld.mRandom
                    .randomStat(20) + 15);

            i.setProperty(Item.DEF_BY_PERCENT, GameWorld.mRandom
                    .randomStat(20) + 9);

            i.mReqLvForUse = 27;

            return i;

        } else if (pItemName.equals("Titan's Plate")) {

            ItemArmor i = new ItemArmor(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            // Titan's Plate carries only a crit damage reduction, randomStat(20) + 45.
            i.setProperty(Item.REDUCE_CRIT_DMG, GameWorld.mRandom
                    .randomStat(20) + 45);

            i.mReqLvForUse = 37;

            return i;

        } else if (pItemName.equals("Hard Plate")) {

            ItemArmor i = new ItemArmor(pItemName, groundPositionOnField,
                    itemBitmap, pStatus, true);

            i.setProperty(Item.DEF_BY_PERCENT, GameWorld.mRandom
                    .randomStat(10) + 25);

            // The Hard Plate mixes a random percent defense with a fixed DEF_BY_VIT of 30.
            i.setProperty(Item.DEF_BY_VIT, 30);

            i.setProperty(Item.VIT, GameWorld.mRandom
                    .randomStat(20) + 5);

            i.mReqLvForUse = 46;

            return i;

        }

        // CARDS

        /* Normal eggs */
        else if (pItemName.equals("Egg Card")) {
            // Cards use fixed property values; only the Mysterious Creature Card below rolls at
            // random.
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.HP_BY_PERCENT, 3);
            i.setProperty(Item.DEF_BY_PERCENT, 1);

            return i;
        }

        /* Hard eggs */
        else if (pItemName.equals("Hard Egg Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.HP_RECOVERY, 10);

            return i;
        }

        /* Snake egg */
        else if (pItemName.equals("Snake Egg Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            // The Snake Egg Card sets two conversion properties at once.
            i.setProperty(Item.VIT_FOR_10LUK, 1);
            i.setProperty(Item.LUK_FOR_10VIT, 1);

            return i;
        }

        /* Cocoon */
        else if (pItemName.equals("Cocoon Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.HP, 150);
            i.setProperty(Item.DEF_BY_PERCENT, 4);

            return i;
        }

        /* Popo */
        else if (pItemName.equals("Popo Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.LUK, 3);
            i.setProperty(Item.HIT, 1);

            return i;
        }

        /* Angry Popo */
        else if (pItemName.equals("Angry Popo Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.LUK, 7);
            i.setProperty(Item.HIT, 5);

            return i;
        }

        /* Herbal Popo */
        else if (pItemName.equals("Herbal Popo Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.HP, 450);
            return i;
        }

        /* Giant Herbal Popo */
        else if (pItemName.equals("Giant Herbal Popo Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.ATK, 12);
            i.setProperty(Item.STR, 2);
            i.setProperty(Item.HP, 60);

            return i;
        }

        /* Fat Slick */
        else if (pItemName.equals("Fat Slick Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.HP_BY_PERCENT, 30);
            return i;
        }

        /* Popo Boss */
        else if (pItemName.equals("Popo Boss Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.LUK, 11);
            i.setProperty(Item.DEX, 7);
            i.setProperty(Item.CRIT_RATE, 3);

            return i;
        }

        /* Minu */
        else if (pItemName.equals("Minu Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.AGI, 5);
            i.setProperty(Item.WSPD, 5);
            return i;
        }

        /* Minuris */
        else if (pItemName.equals("Minuris Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.AGI, 11);
            i.setProperty(Item.FLEE, 21);
            i.setProperty(Item.WSPD, 15);

            return i;
        }

        /* Snake */
        else if (pItemName.equals("Snake Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            // The Snake Card holds only a conversion property, AGI_FOR_8LUK.
            i.setProperty(Item.AGI_FOR_8LUK, 1);
            return i;
        }

        /* Snake Lord */
        else if (pItemName.equals("Snake Lord Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.ASPD_DOUBLE, 2);
            return i;
        }

        /* Vita */
        else if (pItemName.equals("Vita Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.VIT, 6);
            i.setProperty(Item.HP, 275);

            return i;
        }

        /* Vitress */
        else if (pItemName.equals("Vitress Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.VIT, 14);
            i.setProperty(Item.DEF_BY_PERCENT, 7);
            return i;
        }

        /* Fungy */
        else if (pItemName.equals("Fungy Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.CRIT_RATE, 8);
            i.setProperty(Item.LUK, 1);

            return i;
        }

        /* Big Fungy Boss */
        else if (pItemName.equals("Big Fungy Boss Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.CRIT_RATE, 9);
            i.setProperty(Item.CRIT_MULTI, 20);
            i.setProperty(Item.LUK, 5);

            return i;
        }

        /* Flamy Fungy */
        else if (pItemName.equals("Flamy Fungy Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.DROP_BIG_HEAL_POTION, 8);

            return i;
        }

        /* Fungevil */
        else if (pItemName.equals("Fungevil Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.HIT, 100);

            return i;
        }

        /* Rocky Fungy */
        else if (pItemName.equals("Rocky Fungy Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.HP_RECOVERY, 25);

            return i;
        }

        /* Death Rock */
        else if (pItemName.equals("Death Rock Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.DROP_OLD_MYSTIC_BOX, 2);

            return i;
        }

        /* Spook */
        else if (pItemName.equals("Spook Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            // The Spook-family cards pair a bonus with negative HP: -120, -210, -350 and -450.
            i.setProperty(Item.ATK, 21);
            i.setProperty(Item.HP, -120);

            return i;
        }

        /* Fell Spook */
        else if (pItemName.equals("Fell Spook Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.AGI, 8);
            i.setProperty(Item.HP, -210);
            i.setProperty(Item.FLEE, 12);

            return i;
        }

        /* Boogoss */
        else if (pItemName.equals("Boogoss Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.ATK, 40);
            i.setProperty(Item.HIT, 25);
            i.setProperty(Item.HP, -350);

            return i;
        }

        /* Horoboo */
        else if (pItemName.equals("Horoboo Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.AGI, 17);
            i.setProperty(Item.HP, -450);
            i.setProperty(Item.FLEE, 35);

            return i;
        }

        /* Dead Knight */
        else if (pItemName.equals("Dead Knight Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.STR, 11);
            i.setProperty(Item.VIT, 8);
            i.setProperty(Item.DEF_BY_PERCENT, 5);
            i.setProperty(Item.HP, 300);

            return i;
        }

        /* Evil Popo */
        else if (pItemName.equals("Evil Popo Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.ATK_BY_PERCENT, 15);
            return i;
        }

        /* Deadarus */
        else if (pItemName.equals("Deadarus Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            i.setProperty(Item.ASPD, 17);
            return i;
        }

        /* Ragnaroth */
        else if (pItemName.equals("Ragnaroth Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            // The Ragnaroth Card gives WSPD 100, STR 35 and ASPD 12.
            i.setProperty(Item.WSPD, 100);
            i.setProperty(Item.STR, 35);
            i.setProperty(Item.ASPD, 12);
            return i;
        }

        /* Mysterious creature */
        else if (pItemName.equals("Mysterious Creature Card")) {
            ItemSlotable i = new ItemSlotable(pItemName, groundPositionOnField,
                    itemBitmap, pStatus);

            // nextInt(13) picks one of the cases 0 to 12, each equally likely, so the card gets
            // exactly one property.
            final int random = GameWorld.mRandom.nextInt(13);

            switch (random) {
                case 0:
                    // Stat cases roll nextInt(21) + 5, giving 5 to 25.
                    i.setProperty(Item.STR,
                            GameWorld.mRandom.nextInt(21) + 5);
                    break;
                case 1:
                    i.setProperty(Item.VIT,
                            GameWorld.mRandom.nextInt(21) + 5);
                    break;
                case 2:
                    i.setProperty(Item.AGI,
                            GameWorld.mRandom.nextInt(21) + 5);
                    break;
                case 3:
                    i.setProperty(Item.DEX,
                            GameWorld.mRandom.nextInt(21) + 5);
                    break;
                case 4:
                    i.setProperty(Item.LUK,
                            GameWorld.mRandom.nextInt(21) + 5);
                    break;
                case 5:
                    // HP 300 to 1000.
                    i.setProperty(Item.HP, GameWorld.mRandom
                            .nextInt(701) + 300);
                    break;
                case 6:
                    // Percent defense 10 to 20.
                    i.setProperty(Item.DEF_BY_PERCENT,
                            GameWorld.mRandom.nextInt(11) + 10);
                    break;
                case 7:
                    // HIT and FLEE each roll 20 to 40.
                    i.setProperty(Item.HIT,
                            GameWorld.mRandom.nextInt(21) + 20);
                    break;
                case 8:
                    i.setProperty(Item.FLEE,
                            GameWorld.mRandom.nextInt(21) + 20);
                    break;
                case 9:
                    // Crit rate 10 to 20; the crit multiplier in the next case rolls 20 to 40.
                    i.setProperty(Item.CRIT_RATE,
                            GameWorld.mRandom.nextInt(11) + 10);
                    break;
                case 10:
                    i.setProperty(Item.CRIT_MULTI,
                            GameWorld.mRandom.nextInt(21) + 20);
                    break;
                case 11:
                    // ASPD 10 to 25; WSPD in the next case rolls 20 to 40.
                    i.setProperty(Item.ASPD,
                            GameWorld.mRandom.nextInt(16) + 10);
                    break;
                case 12:
                    i.setProperty(Item.WSPD,
                            GameWorld.mRandom.nextInt(21) + 20);
                    break;
                default:
                    i.setProperty(Item.STR, 10);
                    break;
            }
            return i;
        }

        // A name that matches no branch returns null.
        return null;
    }

    /**
     * Create field monsters
     */
    private static void createMonstersRandomPosition(GameField pGameField,
                                                     ArrayList<Monster> pMonsters, final String pMonsterName,
                                                     final int pCount, final int pLvRandomizeRange) {
        // The short form gives the normal type, with no extra size and no ghost flag.
        createMonstersRandomPosition(pGameField, pMonsters, pMonsterName,
                pCount, pLvRandomizeRange, 0, 0, false);
    }

    private static void createMonstersRandomPosition(GameField pGameField,
                                                     ArrayList<Monster> pMonsters, final String pMonsterName,
                                                     final int pCount, final int pLvRandomizeRange,
                                                     int pAdditionalWidth, int pAdditionalHeight, boolean pIsGhost) {
        // The additional size and ghost arguments are not passed on; every monster from this
        // overload is created with TYPE_NORMAL, like the short overload.
        createMonstersRandomPosition(pGameField, pMonsters, pMonsterName,
                pCount, pLvRandomizeRange, AliveObject.TYPE_NORMAL);
    }

    private static void createMonstersRandomPositionUnmoveable(GameField pGameField,
                                                               ArrayList<Monster> pMonsters, final String pMonsterName,
                                                               final int pCount, final int pLvRandomizeRange) {
        // Same path as normal monsters but with TYPE_UNMOVEABLE instead of TYPE_NORMAL.
        createMonstersRandomPosition(pGameField, pMonsters, pMonsterName,
                pCount, pLvRandomizeRange, AliveObject.TYPE_UNMOVEABLE);
    }

    private static void createMonstersRandomPosition(GameField pGameField,
                                                     ArrayList<Monster> pMonsters, final String pMonsterName,
                                                     final int pCount, final int pLvRandomizeRange, int pType) {

        // Each monster gets its own Point; a pCount of 0 adds none.
        for (int i = 0; i < pCount; i++) {
            Point randomPosition = new Point();

            pGameField.setRandomPositionOnFieldFor(randomPosition);

            // Field monsters start alive, with RESPAWN_MODE_DEFAULT and the given type.
            Monster monster = new Monster(pMonsterName, randomPosition,
                    Monster.RESPAWN_MODE_DEFAULT, GameObject.STATUS_ALIVE,
                    pType);

            // Stats come from configureMonster after construction, so the constructor needs only
            // the name.
            configureMonster(monster, pLvRandomizeRange);

            // Appended to whatever list is passed; every call in laodFieldConfig passes
            // pGameField.mMonsters.
            pMonsters.add(monster);
        }
    }

    /**
     * Create boss field monster with childs
     */
    private static void createBossMonsterAndChildrenRandomPosition(GameField pGameField,
                                                                   ArrayList<Monster> pMonsters, final String pBossMonsterName,
                                                                   final int pRandomizeRange, String pChildMonsterName,
                                                                   final int pChildNumber, int pChildAdditinalSize) {

        // A single random Point is drawn for the boss.
        Point randomPosition = new Point();

        pGameField.setRandomPositionOnFieldFor(randomPosition);

        // create boss monster
        Monster bossMonster = new Monster(pBossMonsterName, randomPosition,
                Monster.RESPAWN_MODE_CUSTOM, GameObject.STATUS_DEAD,
                AliveObject.TYPE_BOSS);

        // The boss's level range comes from the caller, while the children below always use 4.
        configureMonster(bossMonster, pRandomizeRange);

        // The boss is added before its children, so in pMonsters each boss directly precedes its
        // own children.
        pMonsters.add(bossMonster);

        // create child monsters
        for (int i = 0; i < pChildNumber; i++) {
            // With a null child name and a child count of 0 this loop never runs, which is how a
            // boss without children is created.
            // Children spawn on the boss's exact position and share that Point instance with the
            // boss.
            Monster childMonster = new Monster(pChildMonsterName, randomPosition,
                    Monster.RESPAWN_MODE_CHILD, GameObject.STATUS_DEAD,
                    AliveObject.TYPE_BOSS_CHILD);

            configureMonster(childMonster, 4);

            // The parent link is set after configuration.
            childMonster.mParentMonster = bossMonster;
            // Children get +50 wspd. The addition comes after configureMonster, which would
            // otherwise overwrite it with the base value.
            childMonster.mWspd += 50;

            pMonsters.add(childMonster);
        }
    }

    /**
     * Randomly creates a field monster by current player ranks near the player
     */
    public static Monster createRandomMonsterGhost() {

        // The ghost spawns within -100 to 99 units of the player on each axis, scaled by scaleDpi.
        Point positionOnGround = new Point(GameWorld.world.mPlayer.mGroundPositionOnField.x
                + (GameWorld.mRandom.nextInt(200) - 100)
                * GameWorld.scaleDpi, GameWorld.world.mPlayer.mGroundPositionOnField.y
                + (GameWorld.mRandom.nextInt(200) - 100) * GameWorld.scaleDpi);

        // nextInt(21) covers all 21 cases, so monsterName is always set.
        int monster = GameWorld.mRandom.nextInt(21);

        String monsterName = null;

        switch (monster) {
            case 0:
                monsterName = "Popo";
                break;

            case 1:
                monsterName = "Angry Popo";
                break;

            case 2:
                monsterName = "Herbal Popo";
                break;

            case 3:
                monsterName = "Minu";
                break;

            case 4:
                monsterName = "Vita";
                break;

            case 5:
                monsterName = "Fungy";
                break;

            case 6:
                monsterName = "Spook";
                break;

            case 7:
                monsterName = "Green Plant";
                break;
            case 8:
                monsterName = "Dead Knight";
                break;
            case 9:
                monsterName = "Evil Popo";
                break;
            case 10:
                monsterName = "Flamy Fungy";
                break;
            case 11:
                monsterName = "Rocky Fungy";
                break;
            case 12:
                monsterName = "Minuris";
                break;
            case 13:
                monsterName = "Vitress";
                break;
            case 14:
                monsterName = "Big Fungy Boss";
                break;
            case 15:
                monsterName = "Fungevil";
                break;
            case 16:
                monsterName = "Death Rock";
                break;
            case 17:
                monsterName = "Fat Slick";
                break;
            case 18:
                monsterName = "Boogoss";
                break;
            case 19:
                monsterName = "Snake";
                break;
            case 20:
                monsterName = "Snake Lord";
                break;

        }

        // Each stat starts as a roll from -200 to 199.
        int str = GameWorld.mRandom.nextInt(400) - 200;
        int vit = GameWorld.mRandom.nextInt(400) - 200;
        int agi = GameWorld.mRandom.nextInt(400) - 200;
        int dex = GameWorld.mRandom.nextInt(400) - 200;
        int luk = GameWorld.mRandom.nextInt(400) - 200;

        // The divisor shrinks as the player levels: level 8 gives 75 / 15 = 5, and level 68 gives
        // 75 / 75 = 1.
        float multi = 75f / (float) (GameWorld.world.mPlayer.mLv + 7);

        // Compound division on an int divides as float and truncates back. At multi 5, 150 becomes
        // 30 and -100 becomes -20.
        str /= multi;
        vit /= multi;
        agi /= multi;
        dex /= multi;
        luk /= multi;

        // Each stat is floored at 2, so any result below 2, including every negative one, becomes
        // 2.
        if (str < 2) {
            str = 2;
        }
        if (vit < 2) {
            vit = 2;
        }
        if (agi < 2) {
            agi = 2;
        }
        if (dex < 2) {
            dex = 2;
        }
        if (luk < 2) {
            luk = 2;
        }

        // configureMonster is not called, so the name's own stats, drops, skills and sounds do not
        // apply; everything is set below.
        Monster createdMonster = new Monster(monsterName, positionOnGround,
                Monster.RESPAWN_MODE_NONE, GameObject.STATUS_ALIVE,
                AliveObject.TYPE_RANDOM);

        // The sum is at least 10 after the floors.
        int statsSum = str + vit + agi + dex + luk;

        // The level is the stat sum over 7, rounded: a sum of 70 gives level 10.
        createdMonster.mLv = Math.round(statsSum / 7f);

        // HP = level * 700 + level * vit * 10, so level 10 with vit 30 gives 7000 + 3000 = 10000.
        createdMonster.mHpMax = (createdMonster.mLv * 700) + (createdMonster.mLv * vit * 10);

        // The attack bonus grows linearly with level: 5 per level.
        createdMonster.mAtkBonus = createdMonster.mLv * 5;

        createdMonster.mStr = str;
        createdMonster.mVit = vit;
        createdMonster.mAgi = agi;
        createdMonster.mDex = dex;
        createdMonster.mLuk = luk;

        // A defense bonus from 5 to 40.
        createdMonster.mDefByPercentBonus = GameWorld.mRandom.nextInt(36) + 5;

        // Exp is the stat sum times 100 / multi, truncated to int. At player level 8 that factor
        // is 20, so a sum of 70 gives 1400.
        createdMonster.mExp = (createdMonster.mStr + createdMonster.mVit
                + createdMonster.mAgi + createdMonster.mDex + createdMonster.mLuk)
                * (int) (100 / multi);

        // wspd = agi + 100.
        createdMonster.mWspd = createdMonster.mAgi + 100;

        createdMonster.mAtkRange = 100;

        // Size grows with vit and agi and is multiplied by scaleDpi here, unlike the fixed
        // setAdditionalSize values in configureMonster. Vit 30 gives (20 + 7.5) * scaleDpi of
        // extra width.
        int additionalWidth = (int) ((20 + (vit / 4f)) * GameWorld.scaleDpi);
        int additionalHeight = (int) ((20 + (agi / 4f)) * GameWorld.scaleDpi);

        createdMonster.setAdditionalSize(additionalWidth,
                additionalHeight);

        // Every random ghost is flagged as a ghost.
        createdMonster.mIsGhost = true;

        String skillName = null;

        // Exactly one of eight scrolls, with a chance of 5 to 20.
        switch (GameWorld.mRandom.nextInt(8)) {
            case 0:
                skillName = "Scroll of Double Strikes";
                break;
            case 1:
                skillName = "Scroll of Bash";
                break;
            case 2:
                skillName = "Scroll of Magnus Strikes";
                break;
            case 3:
                skillName = "Scroll of Critical Strikes";
                break;
            case 4:
                skillName = "Scroll of Vital Strikes";
                break;
            case 5:
                skillName = "Scroll of Casu Ictus";
                break;
            case 6:
                skillName = "Scroll of Life Thirst";
                break;
            case 7:
                skillName = "Scroll of Mighty Bash";
                break;

        }

        createdMonster.skillChances.put(skillName,
                GameWorld.mRandom.nextInt(16) + 5);

        // The same four drops for every ghost, whatever name was chosen.
        createdMonster.mDrops.put("Old Mystic Box", 30f);
        createdMonster.mDrops.put("Crystal Piece", 30f);
        createdMonster.mDrops.put("Gold Coin", 6f);
        createdMonster.mDrops.put("Mysterious Creature Card", 0.1f);

        return createdMonster;
    }

    /**
     * Randomly creates a boss monster near the player
     */
    public static Monster createRandomMonsterBoss() {

        // nextInt(12) covers cases 0 to 11, one for each field boss.
        int monster = GameWorld.mRandom.nextInt(12);

        String monsterName = null;

        switch (monster) {
            case 0:
                monsterName = "Popo Boss";
                break;
            case 1:
                monsterName = "Minuris";
                break;
            case 2:
                monsterName = "Vitress";
                break;
            case 3:
                monsterName = "Big Fungy Boss";
                break;
            case 4:
                monsterName = "Fungevil";
                break;
            case 5:
                monsterName = "Death Rock";
                break;
            case 6:
                monsterName = "Snake Lord";
                break;
            case 7:
                monsterName = "Fat Slick";
                break;
            case 8:
                monsterName = "Boogoss";
                break;
            case 9:
                monsterName = "Horoboo";
                break;
            case 10:
                monsterName = "Deadarus";
                break;
            case 11:
                monsterName = "Ragnaroth";
                break;

        }

        // The boss appears within -100 to 99 units of the player, like the ghost.
        Point positionOnGround = new Point(GameWorld.world.mPlayer.mGroundPositionOnField.x
                + (GameWorld.mRandom.nextInt(200) - 100)
                * GameWorld.scaleDpi, GameWorld.world.mPlayer.mGroundPositionOnField.y
                + (GameWorld.mRandom.nextInt(200) - 100) * GameWorld.scaleDpi);

        // Alive at once, TYPE_BOSS and RESPAWN_MODE_NONE, whereas field bosses start dead with
        // RESPAWN_MODE_CUSTOM.
        Monster createdMonster = new Monster(monsterName, positionOnGround,
                Monster.RESPAWN_MODE_NONE, GameObject.STATUS_ALIVE,
                AliveObject.TYPE_BOSS);

        // Up to 4 extra levels; no children are created.
        configureMonster(createdMonster, 4);

        return createdMonster;
    }

    /**
     * Configures the World Boss spawn time
     */
    public static void configureBossSpawnTime() {

        // Each boss gets an independent offset from 0 to RESPAWN_BOSS_RANDOM_TIME - 1. The twelve
        // keys are the bosses laodFieldConfig creates through
        // createBossMonsterAndChildrenRandomPosition.
        final int time = Monster.RESPAWN_BOSS_RANDOM_TIME;

        // Unlike reconfigureBossSpawnTime, no mUpTime is added here.
        GameWorld.world.mBossSpawnTime.put("Popo Boss",
                GameWorld.mRandom.nextInt(time));

        GameWorld.world.mBossSpawnTime.put("Minuris",
                GameWorld.mRandom.nextInt(time));

        GameWorld.world.mBossSpawnTime.put("Fat Slick",
                GameWorld.mRandom.nextInt(time));

        GameWorld.world.mBossSpawnTime.put("Vitress",
                GameWorld.mRandom.nextInt(time));

        GameWorld.world.mBossSpawnTime.put("Snake Lord",
                GameWorld.mRandom.nextInt(time));

        GameWorld.world.mBossSpawnTime.put("Big Fungy Boss",
                GameWorld.mRandom.nextInt(time));

        GameWorld.world.mBossSpawnTime.put("Fungevil",
                GameWorld.mRandom.nextInt(time));

        GameWorld.world.mBossSpawnTime.put("Death Rock",
                GameWorld.mRandom.nextInt(time));

        GameWorld.world.mBossSpawnTime.put("Boogoss",
                GameWorld.mRandom.nextInt(time));

        GameWorld.world.mBossSpawnTime.put("Horoboo",
                GameWorld.mRandom.nextInt(time));

        GameWorld.world.mBossSpawnTime.put("Deadarus",
                GameWorld.mRandom.nextInt(time));

        GameWorld.world.mBossSpawnTime.put("Ragnaroth",
                GameWorld.mRandom.nextInt(time));

    }

    /**
     * Schedules the next spawn time of the given World Boss
     */
    public static void reconfigureBossSpawnTime(String bossName) {
        // Replaces the boss's entry with the current uptime, truncated, plus a new random offset:
        // uptime 1234.7 and a roll of 300 give 1534.
        GameWorld.world.mBossSpawnTime.put(bossName, (int) GameWorld.world.mUpTime
                + GameWorld.mRandom.nextInt(Monster.RESPAWN_BOSS_RANDOM_TIME));
    }

}
