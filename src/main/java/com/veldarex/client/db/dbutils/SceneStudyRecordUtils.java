package com.veldarex.client.db.dbutils;

public class SceneStudyRecordUtils {
}
