package io.lorrerel.common.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * <p>
 * GraphQL scalar types for the schema being generated
 */
public enum CustomType implements ScalarType {
  /**
   * The schema's ID scalar is carried as a plain Java String.
   */
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public Class javaType() {
      return String.class;
    }
  }
  ;
}
